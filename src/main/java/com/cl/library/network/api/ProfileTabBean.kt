/*
 * Tab entry whose message count is the only mutable field; type defaults to 0, unlike TabBean's
 * default of 1.
 */
package com.cl.library.network.api

data class ProfileTabBean(
    val id: Int,
    val type: Int = 0,
    val title: String,
    val icon: String,
    var message: Int = 0,
    val scheme: String
)
