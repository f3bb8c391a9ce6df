package com.cl.idaike.bean

/**
 * 分享到社区
 */
data class PostShareBean(
        val title: String? = "",
        val desc: String? = "",
        val logo: String? = "",
        val jumpUrl: String? = ""
)
