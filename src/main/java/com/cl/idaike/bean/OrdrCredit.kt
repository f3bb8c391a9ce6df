/*
 * Immutable record tied to an order: product, contact, application time, reason and an integer
 * status with its wording. All string fields are nullable and default to empty.
 */
package com.cl.idaike.bean

data class OrdrCredit(
        val orderId: String? = "",
        val shareId: String? ="",//邀请码
        val productId: String? = "",
        val img: String? = "",
        val phone: String? = "",
        val title: String? = "",//商品名字
        val name: String? = "",
        val dayTime: String? = "",//申请时间
        val reason: String? = "",//原因
        val status: Int = 0,
        val statusWord: String? = ""
)
