/*
 * Groups a level number with two LiveItemInfo values, neither of them nullable.
 */
package com.cl.library.network.api

data class HomeLiveInfo(
    val level: Int,
    val data: LiveItemInfo,
    val liveContent: LiveItemInfo,
)
