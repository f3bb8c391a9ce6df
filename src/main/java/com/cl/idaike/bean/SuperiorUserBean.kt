/*
 * Holds two contact strings, both nullable and defaulting to empty.
 */
package com.cl.idaike.bean

data class SuperiorUserBean(
    val wechatNum: String? = "",
    val phone: String? = ""
)
