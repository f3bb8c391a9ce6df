/*
 * Holds a video post's group name, poster list, jump link, logo and nested content.
 */
package com.cl.idaike.bean

data class VideoPostBean(
    val groupName: String? = "",
    val poster: List<String>? = null,
    val jumpUrl: String? = "",
    val logo: String? = "",
    val content: VideoPostContent? = null
)
