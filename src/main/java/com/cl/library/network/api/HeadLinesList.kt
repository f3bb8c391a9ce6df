/*
 * Pairs a content name with a scheme string in one immutable value.
 */
package com.cl.library.network.api

data class HeadLinesList(
    val contentName: String,
    val scheme: String,
)
