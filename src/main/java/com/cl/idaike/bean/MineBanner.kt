/*
 * Pairs a banner picture with its jump URL; both are nullable and empty by default.
 */
package com.cl.idaike.bean

data class MineBanner(
    val picture: String? = "",
    val jumpUrl: String? = ""
)
