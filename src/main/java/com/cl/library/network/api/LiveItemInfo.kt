/*
 * The string fields default to empty, so only scheme and state must be supplied.
 */
package com.cl.library.network.api

data class LiveItemInfo(
    val liveAddress: String = "",
    val liveIcon: String = "",
    val scheme: String,
    val icon: String = "",
    val state: Int
)
