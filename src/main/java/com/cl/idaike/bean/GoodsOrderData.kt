/*
 * Describes one order with id, creation time, price and commission totals, status and sub-goods.
 */
package com.cl.idaike.bean

data class GoodsOrderData(
    val commissionRate: String? = "",
    val returnArr: List<GoodsSubGoods>? = null,
    val orderId: String? = "",
    val createTime: String? = "",
    val totalPrice: String? = "",
    val commissionTotal: String? = "",
    val status: String? = ""
)
