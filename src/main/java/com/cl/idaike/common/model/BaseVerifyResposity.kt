/*
 * Requests an SMS verification code for a phone number and runs a one-second countdown ticker,
 * publishing both through LiveData for observers. verifyCode writes its result to verify, and
 * statrVerify drives second. The two are independent, so callers decide when to start the
 * countdown.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

open class BaseVerifyResposity : BaseResposity() {

    /**
     * An empty string means the code was sent; any other value is the server's error message.
     */
    val verify = MutableLiveData<String>()
    var second: MutableLiveData<Long> = MutableLiveData<Long>()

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
                ToastUtils.showToast(t.message)
                verify.value = ""
            }
        })
    }


    fun statrVerify() {
        // Ticks 0 through 58, one per second, because take(59) stops after 59 values; completion
        // or an error then sets the value to 60.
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
        // Registered with the inherited compositeDisposable, alongside the requests passed to add.
        compositeDisposable.add(intervalDisposable)
    }
}
