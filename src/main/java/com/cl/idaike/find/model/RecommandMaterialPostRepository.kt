/*
 * Sends paged post-material requests and picture-merge requests through apiService, registering
 * each call with add. Each outcome is published into one of two MutableLiveData fields. On success
 * the response's data is stored. On error the message is shown as a toast and the field is set to
 * null, so observers must treat null as failure.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.RecommandPostResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil
import com.cj.util.ToastUtils

class RecommandMaterialPostRepository : BaseResposity() {
    val material = MutableLiveData<RecommandPostResponse>()
    val merge = MutableLiveData<String>()

    fun materialData(type: String = "", page: Int = 1) {
        val map = CommonArrayMap()
        map.put("type", type)
        map.put("pageNum", page)
        // The page size is fixed at 10, so callers choose only the type and page number.
        map.put("pageSize", 10)
        LogUtil.i("gdsgadsgsdagsdagsda", map.map.toString())
        add(
            apiService.recommandPost(map.map),
            object :
                BaseSubscribe<RecommandPostResponse, BaseResponse<RecommandPostResponse>>() {
                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    // Clearing the value makes observers see the failure instead of keeping a
                    // stale list; assigning value directly requires this callback to run on the
                    // main thread, as LiveData.setValue does.
                    material.value = null
                }

                override fun success(t: BaseResponse<RecommandPostResponse>) {
                    // The data inside the response is stored as is, so a success whose data is
                    // null looks the same as an error to observers.
                    material.value = t.data
                }

            })
    }

    /**
     * materialType defaults to an empty string here, but the model always passes one explicitly.
     */
    fun mergePicture(id: String, materialType: String = "", url: String, location: String) {
        val map = CommonArrayMap()
        map.put("id", id)
        map.put("materialType", materialType)
        map.put("url", url)
        map.put("location", location)
        // type is always sent as "1", whatever the caller passes.
        map.put("type", "1")
        LogUtil.i("gdsgadsgsdagsdagsda", map.map.toString())
        add(
            apiService.mergePicture(map.map),
            object : BaseSubscribe<String, BaseResponse<String>>() {
                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    merge.value = null
                }

                override fun success(t: BaseResponse<String>) {
                    merge.value = t.data
                }

            })
    }
}
