/*
 * Pairs an image URL with a flag that defaults to false.
 */
package com.cl.idaike.bean

data class SpreadImgBean(
    val imgUrl: String? = "",
    val b_set_qrcode: Boolean = false
)
