/*
 * Wraps a single nullable string payload that defaults to empty.
 */
package com.cl.idaike.bean

data class HotDynamicGoods(
    val data: String? = "",
)
