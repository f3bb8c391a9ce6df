package com.cl.idaike.bean

// 活动
data class FindActivityBean(
    val id: String? = "",
    val title: String? = "",
    val img: String? = "",
    val h5_url: String? = "",
    val start_time: String? = "",
    val end_time: String? = "",
    val status_word: String? = "",
    val url: String? = ""
)
