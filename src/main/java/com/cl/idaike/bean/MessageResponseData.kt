/*
 * Wraps one page of message entries with their paging counters; the list defaults to null rather
 * than empty.
 */
package com.cl.idaike.bean

data class MessageResponseData(
    val pageNumber: Int? = 0,
    val pageSize: Int? = 0,
    val totalPage: Int? = 0,
    val totalRow: Int? = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
    val list: List<MessageListBean>? = null
)
