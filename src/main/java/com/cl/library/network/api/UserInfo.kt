/*
 * Holds one user's account record as an immutable data class whose equals, hashCode and copy cover
 * all nineteen fields.
 */
package com.cl.library.network.api

data class UserInfo(
    val userId: Int,
    val phone: String,
    val shieldPhone: String,
    val wechatId: String,
    val nickName: String,
    val headImg: String,
    val androidVersion: String?,
    val region: String,
    val regionDesc: String,
    val addTime: String,
    val wechatNickName: String,
    val subscribeTime: String,
    val vipDeadLine: String,
    val isLoginAuth: String,
    val userType: String,
    val idCard: String,
    val realName: String,
    val userTypeDesc: String,
    val registerCode : String
)
