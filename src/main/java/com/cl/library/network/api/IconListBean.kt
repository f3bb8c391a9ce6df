/*
 * Immutable record of title, icon, id and scheme, all strings.
 */
package com.cl.library.network.api

data class IconListBean(
    val title: String,
    val icon: String,
    val id: String,
    val scheme: String
)
