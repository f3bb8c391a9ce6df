/*
 * Pairs a mutable key and value with a fixed id and an optional title and name.
 */
package com.cl.library.network.api

data class KeyValue(
    var key: String,
    var value: String,
    val id: Int,
    val title: String?,
    val name: String?
)
