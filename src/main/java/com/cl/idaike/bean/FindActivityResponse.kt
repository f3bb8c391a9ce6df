/*
 * One page of FindActivityBean items with paging counters; counters default to zero, flags to
 * false, and the list to null.
 */
package com.cl.idaike.bean

data class FindActivityResponse(
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPage: Int = 0,
    val totalRow: Int = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
    val list: List<FindActivityBean>? = null
)
