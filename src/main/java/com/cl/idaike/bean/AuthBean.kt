/*
 * Immutable auth data; source defaults to "1" and, unlike the other fields, cannot be null.
 */
package com.cl.idaike.bean

data class AuthBean(
    val Authorization: String? = "",
    val source: String = "1",
    val version: String? = ""
)
