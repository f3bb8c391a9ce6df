/*
 * Pairs an integer drawable value with a title; defaults are zero and empty.
 */
package com.cl.idaike.bean

data class TabBean(
    val drawable: Int = 0,
    val title: String = ""
)
