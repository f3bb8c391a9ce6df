package com.cl.idaike.bean

/**课程的内容*/
data class AcademyContentBean(
    val groupId: Int? = 0,
    val groupType: Int? = 0,
    val groupName: String? = "",
    val groupCover: String? = "",
    val groupUnlockNum: Int? = 0,
    val groupVideoNum: Int? = 0,
    val videoLearnerInit: Int? = 0,//初始化的人数
    val totalPeriods: Int? = 0,//总课时
    val groupAttribute: String? = "",//属性标签
    val groupDesc: String? = "",//课程的详情标签
    val scheme: String? = "",
    val main: Int = 0,//顶部的ViewType
    val unionName: String? = "" //顶部标题
)
