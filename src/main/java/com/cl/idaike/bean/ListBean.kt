/*
 * Immutable entry whose fields are nullable strings that fall back to empty when omitted.
 */
package com.cl.idaike.bean

data class ListBean(
    val id: String? =  "",
    val title: String? = "",
    val reading:String?="",
    val label: String? = "",
    val h5_url:String?="",
    val create_time: String? = "",
    val img:String ?=""
)
