/*
 * Describes one item with style and text fields; group alone is var, so it can change after
 * construction.
 */
package com.cl.idaike.bean

data class MineItemBean(
        val id: Int,
        val item_id: Int,
        var group: Int,
        val icon: String?,
        val color: String?,
        val bold: Int? = 0,
        val textsize: Int? = 0,
        val key_color: String?,
        val app_scheme: String?,
        val main_title: String?,
        val sub_title: String?
)
