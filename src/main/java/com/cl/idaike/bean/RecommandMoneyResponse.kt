/*
 * Share URL, title, content, image and QR code, plus an optional RecommandMoneyBean post list.
 */
package com.cl.idaike.bean

data class RecommandMoneyResponse(
        val shareUrl: String? = "",
        val qrCodeUrl: String? = "",
        val shareTitle: String? = "",
        val shareContent: String? = "",
        val shareImg: String? = "",
        val postList: List<RecommandMoneyBean>? = null
)
