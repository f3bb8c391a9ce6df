/*
 * ViewModel for editing nickname and WeChat number: it exposes the repository results unchanged as
 * read-only LiveData and forwards only non-empty input, so an empty string sends no request and
 * leaves the state untouched.
 */
package com.cl.idaike.mine.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class NickNameDFModel(val resposity: NickNameDfResposity) : ViewModel() {
    val nicknameState: LiveData<String> = Transformations.map(resposity.nickname) { it }
    val wxNumberState: LiveData<String> = Transformations.map(resposity.wxNumber) { it }

    fun changeNickname(nickName: String) {
        if (!TextUtils.isEmpty(nickName)) {
            resposity.changeNickname(nickName)
        }
    }

    fun changeWxnum(nickName: String) {
        if (!TextUtils.isEmpty(nickName)) {
            resposity.changeWxnum(nickName)
        }
    }
}
