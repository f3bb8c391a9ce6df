/*
 * Pairs short and long URLs with a result flag; strings default to empty.
 */
package com.cl.idaike.bean

data class ShortLinkBean(
    val result: Boolean = false,
    val url_short: String? = "",
    val url_long: String? = "",
    val object_type: String? = "",
)
