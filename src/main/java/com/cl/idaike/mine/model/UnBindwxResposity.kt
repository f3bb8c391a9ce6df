/*
 * Sends the WeChat unbind request with an empty parameter map and reports the outcome through
 * bindWechat.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

class UnBindwxResposity : BaseResposity() {
    val bindWechat = MutableLiveData<String>()

    fun unbindWechat() {
        var map = CommonArrayMap()
        val observable = apiService.unbindwx(map.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                // Failure shows no message; observers only receive null.
                bindWechat.value = null
            }

            override fun success(data: BaseResponse<String>) {
                ToastUtils.showToast("\u89e3\u7ed1\u6210\u529f")
                // The server's data is ignored. The fixed string "2" marks success, so observers
                // check for that value instead of reading the response.
                bindWechat.value = "2"
            }
        })
    }
}
