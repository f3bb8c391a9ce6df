package com.cl.idaike.bean

// 课程
data class FindCourseBean(
    val id: String? = "",
    val title: String? = ""
)
