/*
 * Immutable bank product record of name, logo and description, each a nullable string defaulting
 * to empty.
 */
package com.cl.idaike.bean

data class BankInfoBean(
    val product_name:String?="",
    val logo:String?="",
    val desc:String?=""
)
