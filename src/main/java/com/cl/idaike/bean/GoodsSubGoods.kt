package com.cl.idaike.bean

/**
 * Sub-item of a goods entry.
 */
data class GoodsSubGoods(
    val skuName: String? = "",
    val imgUrl: String? = "",
    val count: String? = "",
)
