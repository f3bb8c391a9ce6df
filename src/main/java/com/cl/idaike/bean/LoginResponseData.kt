/*
 * Pairs a LoginResponseBean with a WechatLoginData, each nullable and null by default.
 */
package com.cl.idaike.bean

data class LoginResponseData(
    val normal:LoginResponseBean? = null,
    val bind:WechatLoginData? = null
)
