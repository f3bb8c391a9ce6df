/*
 * Tab entry with the same fields as ProfileTabBean, but message has no default and must be given,
 * while type defaults to 1.
 */
package com.cl.library.network.api

data class TabBean(
    val id: Int,
    var message: Int,
    val title: String,
    val icon: String,
    val scheme: String,
    val type: Int = 1,
)
