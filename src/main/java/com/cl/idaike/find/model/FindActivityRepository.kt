/*
 * Requests one page of activities from the API and publishes the result through the activitys
 * LiveData, which a view model observes. A failed request publishes null instead of keeping the
 * previous page.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.FindActivityResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil

class FindActivityRepository : BaseResposity() {


    val activitys = MutableLiveData<FindActivityResponse>()
    fun findActivity(page: Int) {
        val map = CommonArrayMap()
        // Page size is fixed at 10, so findActivity(3) sends pageSize=10 and pageNum=3.
        map.put("pageSize", 10)
        map.put("pageNum", page)
        LogUtil.i("Gdsagasdgsdagasdg", map.map.toString())
        val observable = apiService.findActivity(map.map)
        add(observable, object : BaseSubscribe<FindActivityResponse, BaseResponse<FindActivityResponse>>() {
            override fun success(response: BaseResponse<FindActivityResponse>) {
                activitys.value = response.data
            }

            override fun error(message: String, code: Int) {
                // Null marks a failed request, so observers must handle it.
                activitys.value = null
            }
        })
    }

}
