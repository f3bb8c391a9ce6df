/*
 * Sends the phone-change requests through the shared apiService and reports each outcome as a
 * String in LiveData. Success writes "1"; failure writes the server's message after showing it in
 * a toast. The rebind and old-number checks both write to phone, so an observer can tell them
 * apart only by which call it made. Code requests write to verify. A separate Rx timer writes the
 * resend countdown to second. Requests are registered with add and the timer with
 * compositeDisposable, both from BaseResposity.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ChangePhoneResposity : BaseResposity() {

    val verify: MutableLiveData<String> = MutableLiveData()

    val phone: MutableLiveData<String> = MutableLiveData()

    var second: MutableLiveData<Long> = MutableLiveData()

    /**
     * 改绑
     */
    fun modifyUserphone(mobile: String, smsCode: String) {
        val arrayMap = CommonArrayMap()
        arrayMap.put("phone", mobile)
        arrayMap.put("smsCode", smsCode)
        add(apiService.modifyUserphone(arrayMap.map), object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // The error text goes into the same LiveData as the success flag, so observers
                // have to compare the value against "1".
                phone.value = str
            }

            override fun success(t: BaseResponse<String>) {
                phone.value = "1"
            }
        })
    }

    /**
     * 验证原手机号
     */
    fun verifiyUserOldphone(mobile: String, smsCode: String) {
        val arrayMap = CommonArrayMap()
        arrayMap.put("phone", mobile)
        arrayMap.put("smsCode", smsCode)
        add(apiService.verifiyUserOldphone(arrayMap.map), object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // This shares phone with modifyUserphone, so whichever result arrives last
                // overwrites the other.
                phone.value = str
            }

            override fun success(t: BaseResponse<String>) {
                phone.value = "1"
            }
        })
    }

    /**
     * 获取验证码
     */
    fun verifyCode(phone: String) {
        val arrayMap = CommonArrayMap()
        arrayMap.put("phone", phone)
        add(apiService.getRegistVerifyCode(arrayMap.map), object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                verify.value = str
            }

            override fun success(t: BaseResponse<String>) {
                verify.value = "1"
            }
        })
    }

    /**
     * Emits 0 at once and then 1 to 58 one second apart, because take(59) stops after 59 values.
     * Completion, or an error, then sets 60, so an observer sees 0, 1, … 58 followed by 60.
     * Calling this again starts a second timer alongside any running one.
     */
    fun statrVerify() {
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(59)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                second.value = it
            }, {
                second.value = 60
            }, {
                second.value = 60
            }))
    }

}
