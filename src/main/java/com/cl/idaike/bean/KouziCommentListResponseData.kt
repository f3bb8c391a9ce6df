/*
 * One page of comment results plus paging counters; counters default to zero, resultList to null.
 */
package com.cl.idaike.bean

data class KouziCommentListResponseData(
    var numPerPage: Int = 0,
    var totalRows: Int = 0,
    var totalPages: Int = 0,
    var currentPage: Int = 0,
    var startIndex: Int = 0,
    var lastIndex: Int = 0,
    var resultList: List<KouziCommentListData>? = null
)
