/*
 * Immutable banner holding an id, an image and a scheme as nullable strings defaulting to empty.
 */
package com.cl.idaike.bean

data class FindBannerBean(
    val id: String? = "",
    val img: String? = "",
    val scheme: String? = ""
)
