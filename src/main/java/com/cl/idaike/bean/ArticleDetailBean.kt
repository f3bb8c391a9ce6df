package com.cl.idaike.bean

// 数据类
data class ArticleDetailBean(
    val contentId: String?="",
    val contentName: String?="",
    val contentDesc: String?="",
    val contentLearnerInit: Int?=0,
    val totalPeriods: Int= 0,
    val createTime: String?="",
    val contentDetail: String?="",
    val groupShareAccount: String?="",
    val groupCover: String?="",
    val groupName: String?="",
    val groupDesc: String?="",
    val groupId: String?="",
    val groupPayType: Int?=0,
    val groupVideoNum: Int?=0,
    val unlockStatus: Int?=0
)
