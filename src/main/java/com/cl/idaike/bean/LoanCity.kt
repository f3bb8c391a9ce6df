/*
 * Immutable pairing of an area id and name, both defaulting to empty.
 */
package com.cl.idaike.bean

data class LoanCity(
    val areaId: String? = "",
    val areaName: String? = ""
)
