/*
 * Builds paged requests for two endpoints, a subject listing and a keyword search, and writes both
 * results into listState. On failure, the server message is shown as a toast and listState becomes
 * null.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.AnnounceResponseData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

class KouziListRepository : BaseResposity() {

    val listState = MutableLiveData<AnnounceResponseData?>()

    /**
     * With the defaults, an empty subjectId and pageNum 0 are sent. Page size is fixed at 10 here
     * and in search, so the caller only advances pageNum.
     */
    fun kouziList(
        subjectId: String = "",
        pageNum: Int = 0
    ) {
        val map = CommonArrayMap()
        map.put("subjectId", subjectId)
        map.put("pageNum", pageNum)
        map.put("pageSize", 10)
        val observable = getApiService().toutiaoData(map.getMap())
        add(observable, object : BaseSubscribe<AnnounceResponseData, BaseResponse<AnnounceResponseData>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                listState.value = null
            }

            override fun success(t: BaseResponse<AnnounceResponseData>) {
                listState.value = t.data
            }
        })
    }

    /**
     * Mirrors kouziList but sends key instead of subjectId to toutiaoSearch. Both methods write
     * listState, so the last response to arrive wins.
     */
    fun search(
        key: String = "",
        pageNum: Int = 0
    ) {
        val map = CommonArrayMap()
        map.put("key", key)
        map.put("pageNum", pageNum)
        map.put("pageSize", 10)
        val observable = getApiService().toutiaoSearch(map.getMap())
        add(observable, object : BaseSubscribe<AnnounceResponseData, BaseResponse<AnnounceResponseData>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                listState.value = null
            }

            override fun success(t: BaseResponse<AnnounceResponseData>) {
                listState.value = t.data
            }
        })
    }

}
