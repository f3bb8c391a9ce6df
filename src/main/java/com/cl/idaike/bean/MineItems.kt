/*
 * Joins MinePostBean entries with MineItemGroupBean groups; both lists are required and non-null.
 */
package com.cl.idaike.bean

data class MineItems(
        val post:List<MinePostBean>,
        val mineItems: List<MineItemGroupBean>
)
