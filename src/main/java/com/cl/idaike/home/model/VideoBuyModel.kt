/*
 * Forwards purchase, order-payment and status-check calls to VideoBuyResposity and exposes its
 * three result streams; couponId defaults to "0" when the caller gives none.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class VideoBuyModel(val resposity: VideoBuyResposity) : ViewModel() {

    fun payZfb(groupId: String, couponId: String = "0") {
        resposity.payZfb(groupId, couponId)
    }

    fun payWx(groupId: String, couponId: String = "0") {
        resposity.payWx(groupId, couponId)
    }

    fun payCallBack(orderId: String?) {
        resposity.payStatusCallback(orderId)
    }

    fun orderPaywx(payType: String, payCode: String, payJson: String) {
        resposity.orderPayWx(payType, payCode, payJson)
    }

    fun orderPayzfb(payType: String, payCode: String, payJson: String) {
        resposity.orderPayZfb(payType, payCode, payJson)
    }

    /**
     * Handed out as the repository's own object, while the Wx and callback streams below are
     * wrapped by Transformations.map with an identity function.
     */
    val buyZfbState = resposity.buyZfb

    val buyWxState = Transformations.map(resposity.buyWx) { it }

    val buyCallback = Transformations.map(resposity.buyCallback) { it }


}
