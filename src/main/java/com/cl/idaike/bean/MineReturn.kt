/*
 * Holds commission figures and a team level as nullable strings, each defaulting to empty.
 */
package com.cl.idaike.bean

data class MineReturn(
    val personCommission: String?="",
    val teamLevel: String?="",
    val teamCommission: String?="",
    val totalCommission: String?=""
)
