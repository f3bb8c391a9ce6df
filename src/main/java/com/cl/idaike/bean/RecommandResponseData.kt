/*
 * Carries three nullable string fields, each defaulting to an empty string.
 */
package com.cl.idaike.bean

data class RecommandResponseData(
	val picture: String? = "",
	val rewardUrl: String? = "",
	val jumpUrl: String? = ""
) {}
