/*
 * Pairs a spread image with a QR code location, both defaulting empty.
 */
package com.cl.idaike.bean

data class OnekeySpreadImg(
    val spread_img: String? = "",
    val qrcode_location: String? = ""
)
