/*
 * Pairs nullable income and wage strings, both defaulting to empty rather than null.
 */
package com.cl.idaike.bean

data class UserWage(
    val income: String? = "",
    val wage: String? = ""
)
