package com.cl.idaike.bean

/**
 * 课程标记的bean（如：极速进阶）
 */
data class AcademyTypeBean(
    val id: String? = "",
    val scheme: String? = "",
    val groupAttribute: String? = ""
)
