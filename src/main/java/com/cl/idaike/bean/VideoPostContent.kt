/*
 * Product name and description nested in VideoPostBean's content field, both defaulting to empty.
 */
package com.cl.idaike.bean

data class VideoPostContent(
    val product_name: String? = "",
    val desc: String? = ""
)
