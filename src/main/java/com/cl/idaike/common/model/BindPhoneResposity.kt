/*
 * Binds a phone number to an auth id on the server and handles the SMS code request and countdown.
 * bindPhone publishes the bound user to bind, verifyCode publishes to verify, and statrVerify
 * ticks second. BindPhoneModel observes these values and re-exposes them to the view layer.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.LoginResponseBean
import com.cl.idaike.bean.LoginResponseData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class BindPhoneResposity : BaseResposity() {

    val bind: MutableLiveData<LoginResponseBean> = MutableLiveData<LoginResponseBean>()
    val verify: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Current tick of the countdown started by statrVerify.
     */
    var second: MutableLiveData<Long> = MutableLiveData<Long>()

    fun bindPhone(mobile: String, authId: String, verifyCode: String) {

        val map: CommonArrayMap = CommonArrayMap()
        map.put("mobile", mobile)
        map.put("verifyCode", verifyCode)
        map.put("authId", authId)
        // channel is fixed at "1", and channelName is read from the app's BaiduMobAd_CHANNEL
        // metadata.
        map.put("channel", "1")
        map.put("channelName", DevicesUtil.getAppMetaData("BaiduMobAd_CHANNEL"))

        // Only the parameter names are logged, never the phone number or code
        LogUtil.i("gdsfadsagsdfgsdagagsd",map.map.keys.toString())

        val observable: Observable<BaseResponse<LoginResponseData>> = apiService.getUserBindInfo(map.map)
        add(observable, object : BaseSubscribe<LoginResponseData, BaseResponse<LoginResponseData>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // Null signals a failed bind, so observers must handle null as well as a user.
                bind.value = null
            }

            override fun success(t: BaseResponse<LoginResponseData>) {
                // Only the normal part of the response data is published.
                bind.value = t.data.normal
            }
        })
    }

    fun verifyCode(phone: String) {

        val map: CommonArrayMap = CommonArrayMap()
        map.put("phone", phone)

        val observable: Observable<BaseResponse<String>> = apiService.getRegistVerifyCode(map.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                verify.value = str
            }

            override fun success(t: BaseResponse<String>) {
                // Unlike BaseVerifyResposity, success shows no toast. An empty string marks
                // success, and any other value is an error message.
                verify.value = ""
            }
        })
    }

    fun statrVerify() {
        // Emits 0 to 58 a second apart, since take(59) stops after 59 values, then sets 60 on
        // completion or error. The subscription joins compositeDisposable.
        val intervalDisposable: Disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(59)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                second.setValue(it)
            }, Consumer<Throwable> {
                second.value = 60
            }, Action {
                second.value = 60
            })
        compositeDisposable.add(intervalDisposable)
    }
}
