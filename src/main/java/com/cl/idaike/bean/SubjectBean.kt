/*
 * Holds one subject's fields, all nullable strings that default to empty.
 */
package com.cl.idaike.bean

data class SubjectBean(
    val id: String? = "",
    val title: String? = "",
    val imgs: String? = "",
    val read: String? = "",
    val createTime: String? = ""
)
