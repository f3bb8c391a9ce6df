/*
 * Immutable record pairing a product id and name with its logo, scheme and jump URL.
 */
package com.cl.library.network.api

data class ProductZhanyeList(
    val id: Int,
    val name: String,
    val scheme: String,
    val productId: Int,
    val logo: String,
    val jumpUrl: String,
)
