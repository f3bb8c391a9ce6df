/*
 * Fetches RecommandResponseData in a single request and publishes it to recommand. The request
 * adds code = "recommand" to whatever CommonArrayMap supplies.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.RecommandResponseData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class InviteFriendDfResposity : BaseResposity() {
    val recommand = MutableLiveData<RecommandResponseData>()

    fun recommandData() {
        val hashMap = CommonArrayMap()
        hashMap.put("code", "recommand")
        val recommandData = apiService.recommandData(hashMap.map)
        add(recommandData,
            object : BaseSubscribe<RecommandResponseData, BaseResponse<RecommandResponseData>>() {
                override fun success(t: BaseResponse<RecommandResponseData>) {
                    recommand.value = t.data
                }

                override fun error(str: String, code: Int) {
                    // Failure sets null with no toast, so null is the only error signal observers
                    // receive.
                    recommand.value = null
                }

            })
    }
}
