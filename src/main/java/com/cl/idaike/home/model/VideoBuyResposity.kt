/*
 * Sends Alipay and WeChat payment requests and publishes each server reply into LiveData fields
 * that VideoBuyModel exposes. buyZfb and buyWx each receive results from two methods: a purchase
 * by group id and an order payment with a supplied pay code and JSON. An observer therefore cannot
 * tell which call produced a value. Payment errors show the server message as a toast and publish
 * null, while the status check publishes an Int code on both paths.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.AliPayResponseData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.SingleLiveEvent
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.wxapi.WxPayResponseData
import com.cj.util.ToastUtils

class VideoBuyResposity : BaseResposity() {
    /**
     * Written by payZfb and orderPayZfb; null marks a failed request.
     */
    val buyZfb = SingleLiveEvent<AliPayResponseData?>()

    /**
     * Written by payWx and orderPayWx; null marks a failed request.
     */
    val buyWx = MutableLiveData<WxPayResponseData?>()

    /**
     * Holds t.code on success and the error code on failure, so observers must compare values to
     * tell the outcome.
     */
    val buyCallback = MutableLiveData<Int?>()

    fun payZfb(groupId: String, couponId: String = "0") {
        val map = CommonArrayMap()
        map.put("groupId", groupId)
        map.put("couponId", couponId)
        // shareId and orderSource are fixed here; payType 2 sets this request apart from payWx,
        // which sends 3.
        map.put("shareId", 0)
        map.put("orderSource", 1)
        map.put("payType", 2)
        val observable = getApiService()
            .payAli(map.map)
        add(
            observable,
            object : BaseSubscribe<AliPayResponseData, BaseResponse<AliPayResponseData>>() {
                override fun success(t: BaseResponse<AliPayResponseData>) {
                    buyZfb.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    buyZfb.value = null
                }

            })
    }

    fun payWx(groupId: String, couponId: String = "0") {
        val map = CommonArrayMap()
        map.put("groupId", groupId)
        map.put("couponId", couponId)
        map.put("shareId", 0)
        map.put("orderSource", 1)
        // Apart from the endpoint, this payType value is the only parameter that differs from
        // payZfb.
        map.put("payType", 3)
        val observable = getApiService()
            .payweixin(map.map)
        add(
            observable,
            object : BaseSubscribe<WxPayResponseData, BaseResponse<WxPayResponseData>>() {
                override fun success(t: BaseResponse<WxPayResponseData>) {
                    buyWx.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    buyWx.value = null
                }

            })
    }

    fun orderPayWx(payType: String, payCode: String, payJson: String) {
        val map = CommonArrayMap()
        // payType comes from the caller as a string, unlike the fixed numbers in payWx, and type
        // is always sent as 0.
        map.put("payType", payType)
        map.put("type", 0)
        map.put("payCode", payCode)
        map.put("payJson", payJson)
        // Logs the full map, payJson included, before the request is built.
        printLog(map)
        val observable = getApiService()
            .orderPayWx(map.map)
        add(
            observable,
            object : BaseSubscribe<WxPayResponseData, BaseResponse<WxPayResponseData>>() {
                override fun success(t: BaseResponse<WxPayResponseData>) {
                    buyWx.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    buyWx.value = null
                }

            })
    }

    /**
     * Mirrors orderPayWx but calls the orderPayZfb endpoint and writes to buyZfb.
     */
    fun orderPayZfb(payType: String, payCode: String, payJson: String) {
        val map = CommonArrayMap()
        map.put("payType", payType)
        map.put("type", 0)
        map.put("payCode", payCode)
        map.put("payJson", payJson)
        printLog(map)
        val observable = getApiService()
            .orderPayZfb(map.map)
        add(
            observable,
            object : BaseSubscribe<AliPayResponseData, BaseResponse<AliPayResponseData>>() {
                override fun success(t: BaseResponse<AliPayResponseData>) {
                    buyZfb.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    buyZfb.value = null
                }

            })
    }

    fun payStatusCallback(orderId: String?) {
        val map = CommonArrayMap()
        // A null orderId is sent as an empty string instead of omitting the key.
        map.put("orderId", orderId ?: "")
        val observable = getApiService()
            .payStatusCallback(map.map)
        add(
            observable,
            object : BaseSubscribe<Any, BaseResponse<Any>>() {
                override fun success(t: BaseResponse<Any>) {
                    // Publishes the response's code field rather than its data, since the reply
                    // body is typed as Any.
                    buyCallback.value = t.code
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    buyCallback.value = code
                }

            })
    }

}
