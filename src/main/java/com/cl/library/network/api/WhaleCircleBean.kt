/*
 * Immutable holder for one entry's id, name, scheme and cover strings, with data-class equality.
 */
package com.cl.library.network.api

data class WhaleCircleBean (
    val id: String,
    val name: String,
    val scheme: String,
    val cover: String
)
