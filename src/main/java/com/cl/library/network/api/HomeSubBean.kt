/*
 * Immutable record with an integer subscribe value plus six string fields.
 */
package com.cl.library.network.api

data class HomeSubBean(
    val subscribe: Int,
    val qrcode: String,
    val logo: String,
    val id: String,
    val title: String,
    val allImage: String,
    val paste: String
)
