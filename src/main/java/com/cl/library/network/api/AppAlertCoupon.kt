package com.cl.library.network.api

import androidx.annotation.Keep

/**
 * 优惠券弹窗信息
 */
@Keep
data class AppAlertCoupon(
    val amount: String,
    val cashEnd: String,
    val cashName: String,
    val cashNum: Int,
    val cashStart: String,
    val cashType: Int,
    val id: Int,
    val lastExchangeCount: Int,
    val productId: Int,
    val scheme: String,
    val simpleDesc: String,
    val status: Int
)
