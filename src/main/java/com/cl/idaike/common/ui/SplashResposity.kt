/*
 * Fetches splash ad data from the API service and publishes it through the splashAds LiveData. A
 * successful response publishes its data field, and a failure publishes null.
 */
package com.cl.idaike.common.ui

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.SplashAdsResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class SplashResposity : BaseResposity() {

    val splashAds: MutableLiveData<SplashAdsResponse?> = MutableLiveData()

    fun splashAds() {
        val observable = getApiService().splashAds(CommonArrayMap().getMap())
        add(observable, object : BaseSubscribe<SplashAdsResponse, BaseResponse<SplashAdsResponse>>() {
            override fun error(str: String, code: Int) {
                // Observers cannot tell a failure from a response whose data is null, and the
                // message and code are dropped here.
                splashAds.value = null
            }

            override fun success(t: BaseResponse<SplashAdsResponse>) {
                splashAds.value = t.data
            }
        })
    }
}
