package com.cl.idaike.bean

/**
 * Home tag with id and title name.
 */
data class HomeTags(
    val id: Int? = 0,
    val title_name: String? = "",
)
