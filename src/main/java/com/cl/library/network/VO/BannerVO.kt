/*
 * Immutable banner record whose nullable fields default to empty strings or zero.
 */
package com.cl.library.network.VO

data class BannerVO(val scheme: String? = "", val title: String? = "", val imgUrl: Int? = 0)
