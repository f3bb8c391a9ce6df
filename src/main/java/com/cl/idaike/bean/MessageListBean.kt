/*
 * Carries the fields of one message entry as nullable strings that all default to empty, so a
 * no-argument instance is valid but callers must still check each field for null.
 */
package com.cl.idaike.bean

data class MessageListBean(
    val id: String? = "",
    val plate_id: String? = "",
    val title: String? = "",
    val content: String? = "",
    val img_url: String? = "",
    val link_url: String? = "",
    val type: String? = "",
    val state: String? = "",
    val daili_id: String? = "",
    val create_time: String? = "",
    val prodname: String? = "",
    val diff: String? = "",
    val push_by: String? = "",
    val group_id: String? = "",
    val user_ids: String? = "",
    val kzid: String? = "",
    val show: String? = ""
)
