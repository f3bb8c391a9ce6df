/*
 * Carries share text, URLs and images plus a poster list; strings default empty, while poster
 * defaults null.
 */
package com.cl.idaike.bean

data class NewerGuidePostResponse(
    val shareContent: String? = "",
    val shareTitle: String? = "",
    val baseQr: String? = "",
    val shareUrl: String? = "",
    val shareImg: String? = "",
    val mergeUrl: String? = "",
    val poster: List<String>? = null
)
