/*
 * Copies a login response into local storage: token, id, phone, name, avatar, verification flag
 * and new-user flag. A missing text field is stored as "", and a missing certifi is stored as "0".
 */
package com.cl.idaike.mine.present

import com.cl.idaike.bean.LoginResponseBean
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.localdata.putMMKV

/**
 * 登录成功后保存用户信息
 */
object UserMethod {

    fun initUserInfo(user: LoginResponseBean) {
        // The token is stored as given, with no default.
        PreferenceWarp.token = user.token
        (user.id ?: "").putMMKV(MMKVConstant.userId)
        PreferenceWarp.phone = user.mobile ?: ""
        PreferenceWarp.username = user.userName ?: ""
        PreferenceWarp.headImg = user.headImgUrl ?: ""
        //实名认证 "1"-已认证
        PreferenceWarp.verify = user.certifi ?: "0"
        //新老用户，PreferenceWarp.isNew() 读同一个 key
        user.isNew.putMMKV("isNew")
    }
}
