/*
 * Holds a banner entry with an Int id plus non-null scheme and url; equality compares all three.
 */
package com.cl.library.network.api

data class WSActivityBanner(
    val id: Int,
    val scheme: String,
    val url: String
)
