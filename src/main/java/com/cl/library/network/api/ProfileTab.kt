/*
 * Groups an id and title with a list of TabBean entries, exposed as a read-only List.
 */
package com.cl.library.network.api

data class ProfileTab(
    val id: Int,
    val title: String,
    val list: List<TabBean>
)
