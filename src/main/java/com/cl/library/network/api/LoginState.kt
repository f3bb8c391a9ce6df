/*
 * Carries a mutable state code with a user id, a token and an optional unionId.
 */
package com.cl.library.network.api

data class LoginState(
    var state: Int,
    val userId: String,
    val token: String,
    val unionId: String = ""
)
