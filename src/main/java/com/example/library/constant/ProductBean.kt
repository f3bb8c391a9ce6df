/*
 * Immutable product record holding a name, numeric id and QR code URL.
 */
package com.example.library.constant

data class ProductBean(val name: String? = "",
                       val id: Int? = 0,
                       val qrCodeUrl: String? = "")
