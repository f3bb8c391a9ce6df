/*
 * Requests the first page of activities, two per page, and publishes the response body through the
 * activitys LiveData, which observers watch for the result.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.FindActivityResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

open class BaseActivitysRepository : BaseResposity() {

    val activitys = MutableLiveData<FindActivityResponse>()

    fun findActivity() {
        val map = CommonArrayMap()
        map.put("pageSize", 2)
        map.put("pageNum", 1)
        val call = apiService.findActivity(map.map)
        add(call, object : BaseSubscribe<FindActivityResponse, BaseResponse<FindActivityResponse>>() {
            override fun error(str: String, code: Int) {
                // A failed request sets null rather than an empty response, so observers must
                // treat null as failure.
                activitys.value = null
            }

            override fun success(t: BaseResponse<FindActivityResponse>) {
                activitys.value = t.data
            }
        })

    }


}
