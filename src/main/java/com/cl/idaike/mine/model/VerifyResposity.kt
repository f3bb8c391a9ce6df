/*
 * Sends a name and ID card number to the verification endpoint and publishes the reply string in
 * verify for VerifyDFModel.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

class VerifyResposity : BaseResposity() {
    val verify = MutableLiveData<String>()

    fun verifyName(name: String, idcard: String) {
        var map = CommonArrayMap()
        map.put("name", name)
        // Both values are sent unchanged; no format check is done here.
        map.put("idcard", idcard)
        val observable = apiService.verifyName(map.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // The error text is toasted and null is posted, so observers can tell a failure
                // from any non-null reply.
                verify.value = null
            }

            override fun success(data: BaseResponse<String>) {
                // On success the server's data string is posted as-is.
                verify.value = data.data
            }
        })
    }
}
