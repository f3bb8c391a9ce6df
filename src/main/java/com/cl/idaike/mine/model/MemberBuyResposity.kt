/*
 * Holds LiveData for membership purchase results and fetches the available purchase types from
 * apiService. buyType sends a fixed channel value of "1" and writes the response data, or null on
 * failure, to buyTypeData.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData
import com.cl.idaike.bean.AliPayResponseData
import com.cl.idaike.bean.PayResultData
import com.cl.idaike.bean.PayTypeResponseData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.SingleLiveEvent
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.wxapi.WxPayResponseData
import com.cj.util.ToastUtils

class MemberBuyResposity : BaseResposity() {

    val buyTypeData: MutableLiveData<PayTypeResponseData> = MutableLiveData()

    val buyZfb: SingleLiveEvent<AliPayResponseData> = SingleLiveEvent()

    val buyWx: MutableLiveData<WxPayResponseData> = MutableLiveData()

    val buyYqb: MutableLiveData<String> = MutableLiveData()

    val buyCallback: MutableLiveData<Int> = MutableLiveData()

    val yqbCallback: MutableLiveData<PayResultData> = MutableLiveData()

    fun buyType() {
        val arrayMap = CommonArrayMap()
        arrayMap.put("channel", "1")
        add(apiService.buyType(arrayMap.map), object : BaseSubscribe<PayTypeResponseData, BaseResponse<PayTypeResponseData>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // After the toast, null is posted, so observers treat a null PayTypeResponseData
                // as the failure case.
                buyTypeData.value = null
            }

            override fun success(t: BaseResponse<PayTypeResponseData>) {
                buyTypeData.value = t.data
            }
        })
    }

}
