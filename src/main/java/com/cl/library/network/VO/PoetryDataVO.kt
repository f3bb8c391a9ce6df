/*
 * Holds one page of PoetryVO items with its paging counters, and pageList may be null.
 */
package com.cl.library.network.VO

data class PoetryDataVO(
    val pageNum: Int,
    val pageSize: Int,
    val totalPageNum: Int,
    val totalRows: Int,
    val pageCurrentNum: Int,
    val pageList: List<PoetryVO>?
)
