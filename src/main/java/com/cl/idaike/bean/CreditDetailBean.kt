/*
 * Flat data record of credit details; every property is an immutable nullable String defaulting to
 * empty, so construction needs no arguments.
 */
package com.cl.idaike.bean

data class CreditDetailBean(
    val id: String?="",
    val title: String?="",
    val grade: String?="",
    val org: String?="",
    val type: String?="",
    val imgs: String?="",
    val money_unit: String?="",
    val privilge: String?="",
    val lowpay: String?="",
    val cashcost: String?="",
    val interest: String?="",
    val ycost: String?="",
    val instalcost: String?="",
    val rate: String?="",
)
