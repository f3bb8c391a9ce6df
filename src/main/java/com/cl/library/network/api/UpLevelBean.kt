package com.cl.library.network.api

// 晋级列表
data class UpLevelBean(
    val grade: Int, // 2
    val headImg: String,
    val id: Int, // 2
    val nickName: String,
    val phone: String,
    val regionDesc: String,
    val wechatId: String
)
