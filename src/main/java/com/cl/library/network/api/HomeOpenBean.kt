/*
 * Immutable entry record: numeric id, title, icon and scheme strings.
 */
package com.cl.library.network.api

data class HomeOpenBean(
    val id: Int,
    val title: String,
    val icon: String,
    val scheme: String
)
