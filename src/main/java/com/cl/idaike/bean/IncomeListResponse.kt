/*
 * Holds one page of IncomeListBean entries with paging counts; only currentPage can change after
 * construction.
 */
package com.cl.idaike.bean

data class IncomeListResponse(
    val total: Int = 0,
    val totalPage: Int = 0,
    val pageSize: Int = 0,
    var currentPage: Int = 0,
    val dataArr: List<IncomeListBean>? = null

)
