/*
 * Immutable record of id, bank number, bank name, icon and back image, each a nullable string
 * defaulting to empty.
 */
package com.cl.idaike.bean

data class CashInfoResponseData(
    val id: String?="",
    val bank_num:String?="",
    val bank_name:String?="",
    val icon:String?="",
    val backImg:String?=""
)
