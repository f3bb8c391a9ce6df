/*
 * Sends the two requests of the face-to-face flow: a registration check for a phone number, and
 * binding that phone to a sharer. It builds on the verification-code support inherited from
 * BaseVerifyResposity. Each request reports through its own LiveData using sentinel values, and
 * each shows the server's message as a toast on failure.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.model.BaseVerifyResposity
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils

/**
 * 面对面send
 */
class FaceTofaceRepository : BaseVerifyResposity() {

    /**
     * Set to an empty string when the check succeeds and to null when it fails; the response body
     * is not read.
     */
    val register = MutableLiveData<String>()

    /**
     * Holds "1" after a successful bind and "0" after a failed one.
     */
    val bindSuccess = MutableLiveData<String>()

    fun checkIsRegister(phone: String) {
        val params = CommonArrayMap()
        params.put("phone", phone)
        LogUtil.i("Gdsagasdgsdagasdg", params.map.toString())
        var call = apiService.userIsRegister(params.map)
        add(call, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                register.value = null
            }

            override fun success(t: BaseResponse<String>) {
                register.value = ""
            }

        })
    }

    /**
     *@Description
     *@Parameters
     * phone 手机号
     * verifyCode 验证码
     * wxNum 微信
     * sharePhone 被分享的手机号
     *@Return
     **/
    fun faceToFaceBind(phone: String, verifyCode: String, wxNum: String = "", sharePhone: String) {
        val params = CommonArrayMap()
        params.put("phone", phone)
        params.put("verifyCode", verifyCode)
        // wxNum defaults to an empty string and is sent even when empty.
        params.put("wxNum", wxNum)
        params.put("sharePhone", sharePhone)
        LogUtil.i("Gdsagasdgsdagasdg", "faceToFaceBind phone=" + phone)
        var call = apiService.faceToFaceBind(params.map)
        add(call, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                bindSuccess.value="0"
            }

            override fun success(t: BaseResponse<String>) {
                ToastUtils.showToast("绑定成功")
                bindSuccess.value="1"
            }
        })

    }


}
