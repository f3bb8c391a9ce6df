/*
 * Carries four nullable string fields, each defaulting to an empty string.
 */
package com.cl.idaike.bean

data class RecommandShareBean(
	val icon: String? = "",
	val title: String? = "",
	val url: String? = "",
	val desc: String? = ""
) {}
