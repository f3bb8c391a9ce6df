/*
 * A share payload whose strings are nullable and default to empty; only postList defaults to null,
 * so readers must null-check it before iterating.
 */
package com.cl.idaike.bean

data class CommonOneKeyShareBean(
    val qrCodeAddress: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val groupName: String? = "",
    val jumpUrl: String? = "",
    val icon: String? = "",
    val postList: List<CommonOnekeyPost>? = null
)
