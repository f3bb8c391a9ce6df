/*
 * Fetches the check explanation for one product by bankId and publishes it to productExplain. On
 * failure it shows a toast and publishes null.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.ProductCheckExlpain
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

import io.reactivex.Observable

class DFProductCheckExlpainRepository : BaseResposity() {

    val productExplain = MutableLiveData<ProductCheckExlpain>()

    fun productExplain(bankId: String) {
        // The map stays empty; bankId is passed as its own argument to productCheckExplain.
        val commonArrayMap = CommonArrayMap()
        val observable: Observable<BaseResponse<ProductCheckExlpain>> =
            apiService.productCheckExplain(bankId, commonArrayMap.map)
        add(observable, object : BaseSubscribe<ProductCheckExlpain, BaseResponse<ProductCheckExlpain>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                // Observers must treat null as the failure case, since the error message only goes
                // to a toast.
                productExplain.value = null
            }

            override fun success(t: BaseResponse<ProductCheckExlpain>) {
                productExplain.value = t.data
            }
        })
    }

}
