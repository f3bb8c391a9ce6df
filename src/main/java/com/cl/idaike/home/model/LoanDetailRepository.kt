/*
 * Fetches loan detail for a bank id and type, plus a second response keyed by the saved user id,
 * and publishes each to its own LiveData field. Both calls go through the inherited add helper. On
 * error the message is toasted and the field is set to null, so observers read null as failure.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.JiuFuResponseData
import com.cl.idaike.bean.LoanDetailBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp
import com.cj.util.ToastUtils

class LoanDetailRepository : BaseResposity(){

    val loanResponse = MutableLiveData<LoanDetailBean>()
    val jiufuResponse = MutableLiveData<JiuFuResponseData>()

    fun detail(bankId: String, type: String) {
        val map = CommonArrayMap()
        // The map stays empty here because bankId and type are passed to the api call as separate
        // arguments.
        val observable = apiService.loanDetail(bankId ,type, map.getMap())
        add(observable, object :
            BaseSubscribe<LoanDetailBean, BaseResponse<LoanDetailBean>>() {
            override fun success(t: BaseResponse<LoanDetailBean>) {
                loanResponse.value = t.data
            }

            override fun error(str: String, code: Int) {    ToastUtils.showToast(str)
                loanResponse.value = null
            }
        })
    }

    fun jiuFuResponse() {
        val map = CommonArrayMap()
        // The stored user id is sent as shareId; this method takes no arguments of its own.
        map.put("shareId", PreferenceWarp.getUserId())
        val observable = apiService.jiuFuResponse(map.getMap())
        add(observable, object :
            BaseSubscribe<JiuFuResponseData, BaseResponse<JiuFuResponseData>>() {
            override fun success(t: BaseResponse<JiuFuResponseData>) {
                jiufuResponse.value = t.data
            }

            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                jiufuResponse.value = null
            }
        })
    }
}
