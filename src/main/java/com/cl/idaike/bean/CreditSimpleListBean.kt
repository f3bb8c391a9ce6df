/*
 * Read-only element type of CreditListResponse.cardList; every field is nullable text that
 * defaults to empty.
 */
package com.cl.idaike.bean

data class CreditSimpleListBean(
    val id: String? = "",
    val title: String? = "",
    val grade: String? = "",
    val org: String? = "",
    val type: String? = "",
    val imgs: String? = "",//配图
    val privilge: String? = "",//特权
)
