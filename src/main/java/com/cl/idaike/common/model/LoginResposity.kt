/*
 * Turns the login forms into requests and reports each outcome through the single login LiveData.
 * login and wechatLogin build a CommonArrayMap with channel "1" and a channelName read from app
 * meta-data, then pass the service call to request, which subscribes with add. A successful
 * response posts its data. A failed one toasts its message and posts null. loginOneKey posts null
 * at once without any request.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.LoginResponseData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.DevicesUtil
import com.cj.util.ToastUtils

import io.reactivex.Observable

/**
 * 验证码登录、微信登录；验证码与倒计时来自 BaseVerifyResposity
 */
class LoginResposity : BaseVerifyResposity() {

    /**
     * null 表示登录失败
     */
    val login = MutableLiveData<LoginResponseData>()

    fun login(account: String, code: String) {
        val map = CommonArrayMap()
        map.put("mobile", account)
        map.put("verifyCode", code)
        map.put("channel", "1")
        map.put("channelName", DevicesUtil.getAppMetaData("BaiduMobAd_CHANNEL"))
        // The request takes map.map, not the CommonArrayMap itself.
        request(apiService.loginByPass(map.map))
    }

    /**
     * 微信授权返回的 code 换取登录信息
     */
    fun wechatLogin(code: String) {
        val map = CommonArrayMap()
        map.put("code", code)
        map.put("channel", "1")
        map.put("channelName", DevicesUtil.getAppMetaData("BaiduMobAd_CHANNEL"))
        request(apiService.wechatLogin(map.map))
    }

    /**
     * 本机号一键登录：ApiService 中没有一键登录的接口，按登录失败处理
     */
    fun loginOneKey(oneKeyParams: String) {
        login.value = null
    }

    private fun request(observable: Observable<BaseResponse<LoginResponseData>>) {
        add(observable, object : BaseSubscribe<LoginResponseData, BaseResponse<LoginResponseData>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                login.value = null
            }

            override fun success(t: BaseResponse<LoginResponseData>) {
                // A response whose data is null reaches observers as the same null that marks a
                // failure.
                login.value = t.data
            }
        })
    }
}
