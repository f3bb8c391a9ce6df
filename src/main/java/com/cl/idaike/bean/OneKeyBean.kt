/*
 * Groups a QR code address, share content and post URL entries.
 */
package com.cl.idaike.bean

data class OneKeyBean(
    val qrCodeAddress: String? = "",
    val content: PostShareContent? = null,
    val postUrlList: List<RecommandMoneyBean>? = null
)
