package com.cl.idaike.bean

/*
 * Rate details.
 */
data class HotDynamicRateSub(
    val notLoginMsg: String? = "",
    val applyNum: String? = "",
    val newUser: String? = "0",
    val scheme: String? = "0",
    val passingRate: String? = "",
)
