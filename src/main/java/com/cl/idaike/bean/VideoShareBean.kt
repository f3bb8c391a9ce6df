/*
 * Holds non-null name, description, cover and URL strings, each defaulting to empty.
 */
package com.cl.idaike.bean

data class VideoShareBean(
    val name: String = "",
    val desc: String = "",
    val cover: String = "",
    val url: String = ""
)
