/*
 * Loads the current user's task progress list with isApp set to "1" and publishes it through
 * count; on failure it shows a toast and sets null. It also offers a one-way request to
 * newernoPopup with advType "1".
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.MoneyTaskBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp
import com.cj.util.ToastUtils

class MoneyTaskRepository : BaseResposity() {

    val count = MutableLiveData<List<MoneyTaskBean>?>()

    /**
     * count holds the whole list from one call. A null value means the request failed or returned
     * no data, while an empty list means the server sent no tasks.
     */
    fun data() {
        val map = CommonArrayMap()
        map.put("isApp", "1")
        val observable = getApiService().missionProgress(PreferenceWarp.userId, map.getMap())
        add(
            observable,
            object : BaseSubscribe<List<MoneyTaskBean>, BaseResponse<List<MoneyTaskBean>>>() {
                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    count.value = null
                }

                override fun success(t: BaseResponse<List<MoneyTaskBean>>) {
                    count.value = t.data
                }
            })
    }

    /**
     * Both callbacks are empty, so the caller gets no signal of success or failure and no LiveData
     * changes.
     */
    fun newerGuideNoPop() {
        val map = CommonArrayMap()
        map.put("advType", "1")
        val observable = getApiService().newernoPopup(map.getMap())
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {

            }

            override fun success(t: BaseResponse<String>) {
            }

        })
    }
}
