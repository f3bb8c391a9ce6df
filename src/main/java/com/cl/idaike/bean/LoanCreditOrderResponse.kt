/*
 * One page of results with paging metadata; by default it is page 0 of size 10, neither flag is
 * set, and the list is null.
 */
package com.cl.idaike.bean

data class LoanCreditOrderResponse(
    val pageNumber: Int = 0,
    val pageSize: Int = 10,
    val totalPage: Int = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
    val list: List<OrdrCredit>? = null
)
