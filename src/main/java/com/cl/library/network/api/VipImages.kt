/*
 * Holds two image values, bg_vip and bg_normal, as required non-null Strings.
 */
package com.cl.library.network.api

data class VipImages(
    val bg_vip: String,
    val bg_normal: String
)
