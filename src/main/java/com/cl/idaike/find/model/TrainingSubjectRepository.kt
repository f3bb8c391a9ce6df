/*
 * Loads one page of training-subject data for a subject id and publishes it into subject.
 * TraningSubjectModel exposes that value to the UI, with null meaning the request failed.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.SubjectResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil

class TrainingSubjectRepository : BaseResposity() {
    val subject = MutableLiveData<SubjectResponse>()

    fun subject(subjectId: String, page: Int) {
        val map = CommonArrayMap()
        map.put("subjectId", subjectId)
        // This request sends the page under the key page, not pageNum as the material requests do.
        map.put("page", page)
        map.put("pageSize", 10)
        LogUtil.i("gasdgasdgasdg", map.map.toString())
        add(
            apiService.trainSubject(map.map),
            object : BaseSubscribe<SubjectResponse, BaseResponse<SubjectResponse>>() {
                override fun error(str: String, code: Int) {
                    // Errors set null and show no message to the user.
                    subject.value = null
                }

                override fun success(t: BaseResponse<SubjectResponse>) {
                    // A success whose data is null is indistinguishable from an error for
                    // observers.
                    subject.value = t.data
                }

            })
    }
}
