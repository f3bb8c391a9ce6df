/*
 * Requests one page of the current user's invite records, ten per page. It publishes the response
 * through record, or null on failure.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.InviteTraceResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil

class InviteTraceRepository : BaseResposity() {

    val record = MutableLiveData<InviteTraceResponse?>()

    /**
     * page goes into pageNum unchanged, so the caller chooses the numbering; for example,
     * record(2) sends pageNum=2 and pageSize=10.
     */
    fun record(page: Int) {
        val map = CommonArrayMap()
        map.put("pageSize", 10)
        map.put("pageNum", page)
        LogUtil.i("Gdsagasdgsdagasdg",map.getMap().toString())
        val observable = getApiService().inviteTrace(PreferenceWarp.userId, map.getMap())
        add(observable, object : BaseSubscribe<InviteTraceResponse, BaseResponse<InviteTraceResponse>>() {
            override fun error(str: String, code: Int) {
                record.value = null
            }

            override fun success(t: BaseResponse<InviteTraceResponse>) {
                record.value = t.data
            }
        })
    }

}
