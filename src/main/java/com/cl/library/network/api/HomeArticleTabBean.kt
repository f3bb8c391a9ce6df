/*
 * Immutable id and name pair; data-class equality compares both fields.
 */
package com.cl.library.network.api

data class HomeArticleTabBean(
    val id: Int,
    val name: String,
)
