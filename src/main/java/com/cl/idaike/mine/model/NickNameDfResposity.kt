/*
 * Sends nickname and WeChat-number changes to the server, each as a single named parameter, and
 * posts the server's returned string to nickname or wxNumber.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

class NickNameDfResposity : BaseResposity() {
    val nickname: MutableLiveData<String> = MutableLiveData()
    val wxNumber: MutableLiveData<String> = MutableLiveData()

    //修改昵称
    fun changeNickname(nickName: String) {
        val commomMap = CommonArrayMap()
        commomMap.put("nickname", nickName)
        val changeNickname = apiService.changeNickname(commomMap.map)
        add(changeNickname, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun success(t: BaseResponse<String>) {
                // Observers get whatever string the server returns in data, not necessarily the
                // nickname that was sent.
                nickname.setValue(t.data)
            }

            // On failure the server message is shown as a toast and null is posted, so observers
            // see null for a failed update.
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                nickname.setValue(null)
            }
        })
    }

    //修改微信号
    fun changeWxnum(wxNum: String) {
        val commomMap = CommonArrayMap()
        // The value is sent under the key wxNum exactly as given; emptiness is only checked by the
        // caller in NickNameDFModel.
        commomMap.put("wxNum", wxNum)
        val changeWxnum = apiService.changeWxnum(commomMap.map)
        add(changeWxnum, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun success(t: BaseResponse<String>) {
                wxNumber.setValue(t.data)
            }

            // Errors follow the same pattern as the nickname change: toast the message, then post
            // null to wxNumber.
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                wxNumber.setValue(null)
            }
        })
    }
}
