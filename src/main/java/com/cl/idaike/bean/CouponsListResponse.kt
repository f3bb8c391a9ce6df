/*
 * One page of coupons with paging flags; list stays null when absent, and pageSize defaults to 10.
 */
package com.cl.idaike.bean

data class CouponsListResponse(
    val pageNumber: Int = 0,
    val pageSize: Int = 10,
    val totalPage: Int = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
    val list: List<CouponsListBean>? = null
)
