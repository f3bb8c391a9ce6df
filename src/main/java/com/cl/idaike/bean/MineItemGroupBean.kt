/*
 * Pairs a group number with its MineItemBean list, which defaults to null.
 */
package com.cl.idaike.bean

data class MineItemGroupBean(
        val group: Int,
        val items: List<MineItemBean>? = null
)
