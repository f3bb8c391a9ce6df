/*
 * Holds one record of six nullable strings, each defaulting to an empty string.
 */
package com.cl.idaike.bean

data class RecommandPostBean(
	val id: String? = "",
	val qrcode_location: String? = "",
	val spread_img: String? = "",
	val share_count: String? = "",
	val create_time: String? = "",
	val jumpUrl: String? = ""
) {}
