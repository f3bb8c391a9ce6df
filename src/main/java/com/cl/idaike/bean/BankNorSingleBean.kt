/*
 * Immutable record of card image, notice and product name, each a nullable string defaulting to
 * empty.
 */
package com.cl.idaike.bean

data class BankNorSingleBean(
    val cardImg:String?="",
    val notice:String?="",
    val product_name:String?=""
)
