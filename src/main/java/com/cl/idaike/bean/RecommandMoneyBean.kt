/*
 * Spread image and QR code location strings, each defaulting empty.
 */
package com.cl.idaike.bean

data class RecommandMoneyBean(
        val spread_img: String? = "",
        val qrcode_location: String? = ""
)
