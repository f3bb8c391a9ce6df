/*
 * Fetches the credit list for one bank and publishes it in creditResponse, with the data on
 * success and null on error.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CreditListResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

class CreditListRepository : BaseResposity() {
    /**
     * Holds the latest list response; each new call overwrites it.
     */
    val creditResponse = MutableLiveData<CreditListResponse?>()

    fun creditResponse(bankId: String) {
        // The bank id is passed as a separate argument, and the parameter map carries nothing
        // added here.
        val creditList = apiService.creditList(bankId, CommonArrayMap().getMap())
        add(creditList, object : BaseSubscribe<CreditListResponse, BaseResponse<CreditListResponse>>() {
            override fun success(t: BaseResponse<CreditListResponse>) {
                creditResponse.value = t.data
            }

            override fun error(str: String, type: Int) {
                // The error text is shown as a toast before null is posted.
                ToastUtils.showToast(str)
                creditResponse.value = null
            }

        })

    }
}
