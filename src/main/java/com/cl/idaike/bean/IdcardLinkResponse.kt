/*
 * Carries three optional URLs, and each one defaults to an empty string when omitted.
 */
package com.cl.idaike.bean

data class IdcardLinkResponse(
    val inviteUrl: String? = "",
    val loanUrl: String? = "",
    val creditCardUrl: String? = ""
)
