/*
 * Immutable record of an id, a product name, a logo, a banner image and a scheme URL.
 */
package com.cl.library.network.api

data class ProFindBanner(val id: Int, val productName: String, val logo: String, val bannerImg: String, val schemeUrl: String)
