/*
 * Holds an image URL and a string marker, both nullable with empty defaults.
 */
package com.cl.idaike.bean

data class MaterialSpreadImg(
    val img_url:String? = "",
    val b_set_qrcode:String? = ""//是否被设置为二维码
)
