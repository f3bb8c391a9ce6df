/*
 * Pages InviteTraceBean records with counts and first/last flags; list defaults to null.
 */
package com.cl.idaike.bean

data class InviteTraceResponse(
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalPage: Int = 0,
    val totalRow: Int = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
    val list: List<InviteTraceBean>? = null
)
