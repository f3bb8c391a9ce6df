/*
 * Pairs a banner value with its scheme; both are required non-null Strings.
 */
package com.cl.library.network.api

data class VipBannerBean(
    val vipBanner: String,
    val scheme: String
)
