package com.cl.idaike.bean

/**课程的内容*/
data class AcademyContent(
    val unionName: String? = "",
    val groupList: List<AcademyContentBean>? = null
)
