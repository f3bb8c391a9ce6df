/*
 * ViewModel over BindPhoneResposity that checks input before forwarding calls and re-exposes the
 * repository's LiveData read-only through identity maps.
 */
package com.cl.idaike.common.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.LoginResponseBean

class BindPhoneModel(val resposity: BindPhoneResposity) : ViewModel() {

    val bindState: LiveData<LoginResponseBean> = Transformations.map(resposity.bind) { it }
    val verifyState = Transformations.map(resposity.verify) { it }
    val seconState = Transformations.map(resposity.second) { it }

    fun bindPhone(mobile: String, authId: String, verifyCode: String) {
        // authId is not checked. An empty mobile or code returns silently, so no LiveData changes
        // and observers get no feedback.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode)) {
            return
        }

        resposity.bindPhone(mobile, authId, verifyCode)
    }

    fun verifyCode(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            return
        }
        resposity.verifyCode(phone)
    }

    fun statrVerify() {
        resposity.statrVerify()
    }
}
