/*
 * One system message; each nullable field defaults to an empty string.
 */
package com.cl.idaike.bean

data class SystemMessageResponse(
    val id: String? = "",
    val title: String? = "",
    val create_time: String? = "",
    val content: String? = ""
)
