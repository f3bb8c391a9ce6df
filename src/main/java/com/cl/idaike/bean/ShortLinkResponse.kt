/*
 * Wraps a nullable list of ShortLinkBean entries, which is null by default.
 */
package com.cl.idaike.bean

data class ShortLinkResponse(
    val urls: List<ShortLinkBean>? = null,
)
