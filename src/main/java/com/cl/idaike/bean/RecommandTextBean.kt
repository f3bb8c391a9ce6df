/*
 * Holds one record whose SpreadImgBean list defaults to null, while every string field defaults to
 * empty.
 */
package com.cl.idaike.bean

data class RecommandTextBean(
	val id: String? = "",
	val title: String? = "",
	val content: String? = "",
	val spread_imgs: List<SpreadImgBean>? = null,
	val product_title: String? = "",
	val time: String? = "",
	val logo: String? = "",
	val product_id: String? = "",
	val material_type: String? = "",
	val jumpUrl: String? = ""
) {}
