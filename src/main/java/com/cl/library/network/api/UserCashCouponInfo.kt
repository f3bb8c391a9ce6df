package com.cl.library.network.api

// 合伙人提现-特惠神券
data class UserCashCouponInfo(
    val titles: List<String>,
    val images: List<String>,
    val scheme: String,
    var bannerScheme: String,
)
