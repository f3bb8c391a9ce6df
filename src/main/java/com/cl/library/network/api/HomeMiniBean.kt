/*
 * Id, title, icon and scheme entry; HomeMainData uses it for both miniList and kingKongList.
 */
package com.cl.library.network.api

data class HomeMiniBean(
    val id: Int,
    val title: String,
    val icon: String,
    val scheme: String,
)
