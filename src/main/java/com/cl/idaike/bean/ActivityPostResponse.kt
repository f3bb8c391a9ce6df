/*
 * Pairs share content with post URLs; both default to null.
 */
package com.cl.idaike.bean

data class ActivityPostResponse(val content: ContentShare? = null,
                                val postUrlList: PostUrlResponse? = null,
                                )
