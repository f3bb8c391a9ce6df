/*
 * Immutable record of id, user name and ID card, each a nullable string with value-based equality.
 */
package com.cl.idaike.bean

data class BankUserInfo(
    val id: String?="",
    val user_name: String?="",
    val id_card: String?=""
)
