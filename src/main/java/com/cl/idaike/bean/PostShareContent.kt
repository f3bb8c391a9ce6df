/*
 * Immutable holder for share content whose nullable strings default to empty.
 */
package com.cl.idaike.bean

data class PostShareContent(
    val recommendUrl: String? = "",
    val icon: String? = "",
    val productIcon: String? = "",
    val title: String? = "",
    val desc: String? = "",
)
