/*
 * Carries a single nullable authId string that defaults to empty.
 */
package com.cl.idaike.bean

data class WechatLoginData(
    val authId: String? = ""
)
