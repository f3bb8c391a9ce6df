/*
 * Sends payment requests to the server and exposes their results through LiveData. zfbCallback and
 * wxCallback call the aliPayCallback and weChatCallback endpoints and both write into the single
 * buyCallback field, so an observer cannot tell which call produced a value. payForCollege builds
 * an order request from its six arguments plus fixed fields and publishes the response, or null on
 * failure, to payInfo.
 */
package com.cl.idaike.vm

import androidx.lifecycle.MutableLiveData
import com.cl.library.network.BaseVM
import com.cl.library.network.launch
import com.cl.library.utils.CommonArrayMap

class PayVM : BaseVM() {
    //app支付之后 ,回调给服务器
    val buyCallback = MutableLiveData<Any?>()
    /**
     * Sends an empty parameter map; the server's reply goes to buyCallback, and any failure sets
     * buyCallback to null.
     */
    fun zfbCallback() {
        val map = CommonArrayMap()
        launch(
            block = {
                val data = post(request().aliPayCallback(map.map), true)
                buyCallback.value = data
            },
            error = {
                buyCallback.value = null

            }
        )
    }

    fun wxCallback() {
        val map = CommonArrayMap()
        launch(
            block = {
                val data = post(request().weChatCallback(map.map), true)
                buyCallback.value = data
            },
            error = {
                buyCallback.value = null

            }
        )
    }

    val payInfo = MutableLiveData<Any?>()
    fun payForCollege(
        bizId: String,
        bizType: String,
        shareId: String,
        detailType: String,
        couponId: String,
        payType: String
    ) {
        // Besides the six caller values, orderSource is always 1 and type is always 0 for every
        // order this method requests.
        val map = CommonArrayMap()
        //业务ID
        map.put("bizId", bizId)
        //业务类型
        map.put("bizType", bizType)
        //分享ID
        map.put("shareId", shareId)
        //类型
        map.put("detailType", detailType)
        //该订单使用的优惠券ID
        map.put("couponId", couponId)
        //支付方式
        map.put("payType", payType)
        //订单来源
        map.put("orderSource", 1)
        //类型
        map.put("type", 0)
        launch(
            block = {
                val data = post(request().payForCollege(map.map), true)
                payInfo.value = data
            },
            error = {
                payInfo.value = null
            }
        )
    }


}
