/*
 * Names the MMKV keys under which the app stores login, profile, pop-up and scheme data, and
 * resets the account keys when the user logs out.
 */
package com.cl.library.localdata

object MMKVConstant {
    val login = "login"
    val isLoginAuth = "isLoginAuth"
    val userId = "userId"
    val phone = "phone"
    val wechatNickName = "wechatNickName"
    val wechatId = "wechatId"
    val token = "token"
    val header = "header"
    val nickname = "nickname"
    val realname = "realname"
    val idCard = "idCard"
    val remoteVersion = "remoteVersion"
    val gongzhonghao = "gongzhonghao"
    val shieldPhone = "shieldPhone"
    val userType = "userType"
    val userTypeDesc = "userTypeDesc"
    val regionDesc = "regionDesc"
    val addTime = "addTime"
    val vipDeadLine = "vipDeadLine"
    val homePop = "homePop"
    val homePopDate = "homePopDate"
    val projectPop = "projectPop"
    val projectPopDate = "projectPopDate"
    val businessPop = "businessPop"
    val businessPopDate = "businessPopDate"
    val profilePop = "profilePop"
    val check = "check"
    val searchScheme = "searchScheme"//搜索 跳转scheme
    val profilePopDate = "profilePopDate"
    val kefuScheme = "kefuScheme" //客服
    val zhaomuTeamScheme = "zhaomuTeamScheme" //招募团队
    val bindAccountScheme = "bindAccountScheme" //绑定账号scheme
    val protocal = "protocal"   // 应用签署协议
    val registerCode = "registerCode" //验证码
    /**
     * The stored key is androidUUID rather than uuid, so code reading this value should go through
     * the constant.
     */
    val uuid = "androidUUID"
    val workStationShowGuide = "workStationShowGuide"


    /**
     * Writes false under login and an empty string under each other listed key, so later
     * decodeString calls return "" for them. Keys not listed here keep their values across logins,
     * such as uuid, protocal, remoteVersion and the pop-up dates.
     */
    fun loginOut(){
        false.putMMKV(login)
        "".putMMKV(userId)
        "".putMMKV(phone)
        "".putMMKV(wechatNickName)
        "".putMMKV(token)
        "".putMMKV(header)
        "".putMMKV(nickname)
        "".putMMKV(userTypeDesc)
        "".putMMKV(regionDesc)
        "".putMMKV(addTime)
        "".putMMKV(vipDeadLine)
        "".putMMKV(wechatId)
        "".putMMKV(idCard)
        "".putMMKV(isLoginAuth)
        "".putMMKV(registerCode)
        "".putMMKV(realname)

    }
}
