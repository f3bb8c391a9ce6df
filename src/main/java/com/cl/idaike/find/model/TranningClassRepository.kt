/*
 * Fetches the training-subject list through the inherited apiService and publishes the result to
 * the subject LiveData, which TranningClassModel exposes to observers.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.TraningSubjectResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class TranningClassRepository : BaseResposity() {
    /**
     * Holds the latest fetched list, or null after a failed request.
     */
    val subject = MutableLiveData<List<TraningSubjectResponse>>()

    fun trainingSubject() {
        // Sends the common parameter map, and add() is handed the request together with the
        // subscriber that handles its outcome.
        val observable = apiService.trainingSubject(CommonArrayMap().getMap())
        add(observable, object : BaseSubscribe<List<TraningSubjectResponse>, BaseResponse<List<TraningSubjectResponse>>>() {
            override fun error(str: String, code: Int) {
                // Setting value directly requires the main thread, so these callbacks must be
                // delivered there.
                subject.value = null
            }

            override fun success(t: BaseResponse<List<TraningSubjectResponse>>) {
                subject.value = t.data
            }
        })
    }
}
