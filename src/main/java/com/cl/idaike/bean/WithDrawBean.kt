/*
 * Describes one withdrawal record, where every field, money included, is a nullable string
 * defaulting to empty.
 */
package com.cl.idaike.bean

data class WithDrawBean(
    val orderId: String? = "",
    val money: String? = "",
    val createTime: String? = "",
    val status:
    String? = "",
    val bankName: String? = "",
    val cardNum: String? = ""
)
