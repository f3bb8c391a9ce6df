/*
 * Records one invite entry as nullable user id, phone and day strings.
 */
package com.cl.idaike.bean

data class InviteTraceBean(
    val user_id: String? = "",
    val phone: String? = "",
    val day: String? = ""
)
