/*
 * Fetches credit detail for one bank and publishes it in creditResponse, with the data on success
 * and null on error.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CreditDetailBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class CreditDetailRepository : BaseResposity() {
    val creditResponse = MutableLiveData<CreditDetailBean?>()

    fun creditResponse(bankId: String) {
        // The bank id goes to the API as its own argument, alongside an otherwise empty parameter
        // map.
        val creditDetail = apiService.creditDetail(bankId, CommonArrayMap().getMap())
        add(creditDetail, object : BaseSubscribe<CreditDetailBean, BaseResponse<CreditDetailBean>>() {
            override fun success(t: BaseResponse<CreditDetailBean>) {
                creditResponse.value = t.data
            }

            override fun error(str: String, type: Int) {
                // A failure here shows no toast; observers only see null.
                creditResponse.value = null
            }

        })
    }
}
