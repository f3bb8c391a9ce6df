package com.cl.idaike.bean

/**
 * 商品链接
 */
data class GoodsPostResponseData(
    var qrCodeAddress: String? = "",
    var keplerUrl: String? = "",
    var dataArr: GoodsListBean? = null
)
