/*
 * Sends one activity id to the activity post endpoint and publishes the outcome in a LiveData
 * field. Observers get the response data on success and null on failure.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.ActivityPostResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil

class ActivityPostRepository : BaseResposity() {


    /**
     * Holds the latest result of post, or null after a failed call; it is set through value, so
     * the callbacks have to run on the main thread.
     */
    val response = MutableLiveData<ActivityPostResponse>()

    fun post(id: String) {
        val parm = CommonArrayMap()
        parm.put("id", id)
        // Logs the parameter map before the request is built.
        LogUtil.i("gasdgdasgasdgasdg", parm.map.toString())
        val observable = apiService.activityPost(parm.getMap())
        add(observable, object : BaseSubscribe<ActivityPostResponse, BaseResponse<ActivityPostResponse>>() {
            override fun success(t: BaseResponse<ActivityPostResponse>) {
                // The data can itself be null, which looks the same to observers as the error
                // case.
                response.value = t.data
            }

            override fun error(str: String, type: Int) {
                response.value = null
            }
        })
    }



}
