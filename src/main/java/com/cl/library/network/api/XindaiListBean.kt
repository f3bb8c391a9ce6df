/*
 * Immutable holder for one list entry: integer id and hidden values plus scheme, example scheme
 * and image strings.
 */
package com.cl.library.network.api

data class XindaiListBean(
    val id: Int,
    val scheme: String,
    val exampleScheme: String,
    val image: String,
    val hidden: Int
)
