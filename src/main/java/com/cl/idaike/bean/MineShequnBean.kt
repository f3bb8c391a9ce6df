/*
 * Community entry data; type and qrcode_url have no defaults, so callers must pass both.
 */
package com.cl.idaike.bean

data class MineShequnBean(
    val id: Int?=0,
    val community_name: String?="",
    val community_content: String?="",
    val type: String,
    val qrcode_url: String?,
    val wechat_number: String?=""
)
