/*
 * Wraps a page of orders, defaulting to ten per page and no data.
 */
package com.cl.idaike.bean

data class GoodsOrderResponse(
    val total: Int = 0,
    val pageSize: Int = 10,
    val totalPage: Int = 0,
    val currentPage: Int = 0,
    val dataArr: List<GoodsOrderData>? = null
)
