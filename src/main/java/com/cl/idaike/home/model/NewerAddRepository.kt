/*
 * Posts a product name and remark and reports the outcome through one LiveData string instead of
 * passing on the server's data.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils

class NewerAddRepository: BaseResposity() {

    val response = MutableLiveData<String>()

    fun addPost(productName: String, remark: String){
        val map = CommonArrayMap()
        map.put("productName", productName)
        map.put("remark", remark)
        LogUtil.i("gasdgdasgasdgasdg", map.getMap().toString())
        val observable = apiService.newerLoanAdd(map.getMap())
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>(){
            override fun success(t: BaseResponse<String>) {
                // The response body is ignored. "0" marks success and "-1", set in error after a
                // toast, marks failure, so observers compare against these two codes.
                response.value = "0"
            }

            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)

                response.value = "-1"
            }
        })
    }
}
