/*
 * Pairs a picture URL with a landing URL; both are nullable and empty by default.
 */
package com.cl.idaike.bean

data class MineCheckPaper(
    val pic_url: String? = "",
    val landing_url: String? = ""
)
