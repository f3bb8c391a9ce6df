/*
 * Groups a live address, icon and scheme as immutable strings with value equality.
 */
package com.cl.library.network.api

data class LiveContentBean(
    val liveAddress: String,
    val liveIcon: String,
    val scheme: String
)
