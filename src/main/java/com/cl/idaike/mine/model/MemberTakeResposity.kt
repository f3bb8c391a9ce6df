/*
 * Loads membership registration figures and sends the take request through apiService, publishing
 * each result in its own LiveData. Neither request adds parameters to its fresh CommonArrayMap.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData
import com.cl.idaike.bean.MemberRegisterNumData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class MemberTakeResposity : BaseResposity() {

    val registerData: MutableLiveData<MemberRegisterNumData> = MutableLiveData()

    val registerTake: MutableLiveData<String> = MutableLiveData()

    fun registerData() {
        add(apiService.memberRegisterNum(CommonArrayMap().map), object : BaseSubscribe<MemberRegisterNumData, BaseResponse<MemberRegisterNumData>>() {
            override fun error(str: String, code: Int) {
                // No toast is shown here; null is the only failure signal, so a success whose data
                // is null looks the same to observers.
                registerData.value = null
            }

            override fun success(t: BaseResponse<MemberRegisterNumData>) {
                registerData.value = t.data
            }
        })
    }

    fun registerTake() {
        add(apiService.memberRegisterTake(CommonArrayMap().map), object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                // The same rule applies: null marks failure, and the server's message in str is
                // dropped.
                registerTake.value = null
            }

            override fun success(t: BaseResponse<String>) {
                registerTake.value = t.data
            }
        })
    }

}
