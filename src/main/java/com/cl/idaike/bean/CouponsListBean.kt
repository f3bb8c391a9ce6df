/*
 * Data record for one coupon; every property has a default, so a no-argument instance is valid.
 */
package com.cl.idaike.bean

data class CouponsListBean(
    val couponId: String? = "",
    val couponName: String? = "",
    val couponQuota: Float? = 0f,
    var useStatus: Int? = 0,
    val couponType: String? = "",
    val couponRule: String? = "",
    val couponTermStart: String? = "",
    val couponTermEnd: String? = "",
    var open: Boolean = false,
val couponReceive: Int? = 0,
)
