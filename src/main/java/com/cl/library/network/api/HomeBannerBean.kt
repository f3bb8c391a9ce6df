/*
 * Immutable banner entry holding an id, a URL string and a scheme.
 */
package com.cl.library.network.api

data class HomeBannerBean(
    val id: Int,
    val bannerUrl: String,
    val scheme: String,
)
