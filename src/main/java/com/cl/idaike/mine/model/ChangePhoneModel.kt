/*
 * Exposes the phone-change repository's verify, countdown and phone LiveData to the UI unchanged.
 * User actions go straight to the repository, whose network callbacks and timer set those values.
 */
package com.cl.idaike.mine.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class ChangePhoneModel(val resposity: ChangePhoneResposity) : ViewModel() {

    val verifyState: LiveData<String> = Transformations.map(resposity.verify) {
        it
    }!!
    val seconState: LiveData<Long> = Transformations.map(resposity.second) {
        it
    }!!

    val phoneState: LiveData<String> = Transformations.map(resposity.phone) {
        it
    }!!

    /**
     * 改绑
     */
    fun modifyUserphone(mobile: String, smsCode: String) = resposity.modifyUserphone(mobile, smsCode)

    /**
     * 验证原手机号
     */
    fun modifyUserOldphone(mobile: String, smsCode: String) = resposity.verifiyUserOldphone(mobile, smsCode)

    /**
     * 获取验证码
     */
    fun verifyCode(phone: String) {
        // An empty number sends no request, so verifyState keeps its previous value.
        if (!TextUtils.isEmpty(phone)) resposity.verifyCode(phone)
    }

    /**
     * Starts the repository's per-second countdown that feeds seconState.
     */
    fun statrVerify() {
        resposity.statrVerify()
    }
}
