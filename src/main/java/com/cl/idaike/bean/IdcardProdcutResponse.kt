/*
 * Describes one product by an optional name, a non-null id defaulting to 0, and an optional QR
 * code URL.
 */
package com.cl.idaike.bean

data class IdcardProdcutResponse(
    val name: String? = "",
    val id: Int = 0,
    val qrCodeUrl: String? = ""
)
