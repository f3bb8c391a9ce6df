/*
 * Fetches single-bank details and a product's special flag through the inherited apiService. Each
 * reply is published into its own MutableLiveData, which CreditNorModel re-exposes. Each request
 * is handed, together with its subscriber, to the inherited add. On success the response data is
 * stored, and on error null is stored.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.BankNorSingleBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class CreditNorRepository : BaseResposity() {

    val creditNorResponse: MutableLiveData<BankNorSingleBean> = MutableLiveData()

    val special: MutableLiveData<String> = MutableLiveData()

    fun creditNorResponse(bankId: String) {
        val observable = apiService.creditNorSingle(bankId,CommonArrayMap().map)
        add(observable, object : BaseSubscribe<BankNorSingleBean, BaseResponse<BankNorSingleBean>>() {
            override fun success(t: BaseResponse<BankNorSingleBean>) {
                creditNorResponse.value = t.data
            }

            override fun error(str: String, code: Int) {
                // Observers must treat null as a failed request, because neither the error text
                // nor the code is kept.
                creditNorResponse.value = null
            }

        })
    }

    fun checkIsSpecial(productId: String) {
        val map = CommonArrayMap()
        // The product id is sent in the common parameter map under the key productId.
        map.put("productId",productId)
        val observable = apiService.checkIsSpecial(map.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun success(t: BaseResponse<String>) {
                special.value = t.data
            }

            override fun error(str: String, code: Int) {
                special.value = null
            }

        })
    }


}
