/*
 * Nullable response holder; the image list defaults to null, strings to empty.
 */
package com.cl.idaike.bean

data class PostUrlResponse(
    val qrCodeAddress: String? = "",
    val recommendUrl: String? = "",
    val postUrlList: List<OnekeySpreadImg>? = null,
)
