/*
 * Holds one page of withdrawal records along with the paging counters that describe where that
 * page sits.
 */
package com.cl.idaike.bean

data class WithdrawResponseData(
    val pageNumber: Int?=0,
    val pageSize: Int?=0,
    val totalPage: Int?=0,
    val totalRow: Int?=0,
    val firstPage: Boolean=false,
    val lastPage :Boolean=false,
    val list: List<WithDrawBean>?=null)
