/*
 * Wraps one page of RecommandPostBean items with paging counts and flags; list defaults to null,
 * not empty.
 */
package com.cl.idaike.bean

data class RecommandPostResponse(
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPage: Int = 0,
    val totalRow: Int = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
	val list: List<RecommandPostBean>? = null
) {}
