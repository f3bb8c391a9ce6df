/*
 * Requests a first-push value for a given type and publishes the string reply in firstPush. The
 * class is open so that HomeCreditRepository can reuse it.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

open class HomeFirstPushRepository : BaseResposity() {

    val firstPush: MutableLiveData<String> = MutableLiveData()

    fun firstPushMoney(type: String) {

        val map = CommonArrayMap().apply {
            put("type", type)
        }

        val observable = apiService.firstPushMoney(map.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {

            override fun success(t: BaseResponse<String>) {
                firstPush.value = t.data
            }

            override fun error(str: String, code: Int) {
                // Unlike the other repositories, a failed request posts "0" instead of null, so
                // observers see "0" rather than null when the request fails.
                firstPush.value = "0"
            }

        })
    }

}
