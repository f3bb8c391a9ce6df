/*
 * Fetches a product list for a given type and publishes it through one LiveData field. A
 * successful call posts the response's data list and a failed one posts null, so observers must
 * treat null as the failure signal.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class HomeOtherRepository: BaseResposity() {

    val response = MutableLiveData<List<CreditListBean>>()

    fun faceResponse(type: String){
        val map = CommonArrayMap()
        map.put("type", type)
        val observable = apiService.otherProductList(map.getMap())
        add(observable, object :
            BaseSubscribe<List<CreditListBean>, BaseResponse<List<CreditListBean>>>() {
            override fun success(t: BaseResponse<List<CreditListBean>>) {
                response.value = t.data
            }

            override fun error(str: String, code: Int) {
                response.value = null
            }
        })
    }
}
