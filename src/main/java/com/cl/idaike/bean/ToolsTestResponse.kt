/*
 * Groups image URLs, a title and a description, all nullable and defaulting to empty.
 */
package com.cl.idaike.bean

data class ToolsTestResponse(
    val qrCodeUrl: String? = "", val composeUrl: String? = "", val title: String? = "",
    val logoUrl: String? = "", val bgUrl: String? = "", val desc: String? = ""
)
