/*
 * Carries one page of goods-list results with paging counters, a commission rate and a short URL.
 */
package com.cl.idaike.bean

data class GoodsListResponseData(
    var commissionRate: String,
    var shortUrl: String,
    var pageIndex: Int,
    var totalPage: Int,
    var pageSize: Int,
    var list: List<GoodsListBean>? = null
)
