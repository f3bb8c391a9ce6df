package com.cl.idaike.bean

/**课程状态的bean*/
data class AcademyStateBean(
    val expireTime: String? = "",//时间
    val img: String? = "",//领取按钮的图片
    val content: String? = "", //领取的内容
    val url: String? = "",// 查看详情按网址
    val state: String? = ""


)
