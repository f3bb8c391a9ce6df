/*
 * Fetches the find screen's data: tab popup, announcement labels, courses and tabs, each with its
 * own request method and MutableLiveData. Every method builds a parameter map and registers the
 * API observable through add. On success it writes the response's data into its LiveData, and on
 * error it writes null, so the latest answer replaces whatever was held before. Only tabPopup puts
 * a parameter into its map.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.FindCourseBean
import com.cl.idaike.bean.FindTabBean
import com.cl.idaike.bean.LabelResponseData
import com.cl.idaike.bean.TabPopUpBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class FindRepository : BaseActivitysRepository() {
    fun tabPopup(advType: String) {
        val map = CommonArrayMap()
        // advType is the only field put into this request, passed through as the caller gives it.
        map.put("advType", advType)
        val observable = apiService.tabPopup(map.map)
        add(observable, object : BaseSubscribe<TabPopUpBean, BaseResponse<TabPopUpBean>>() {
            override fun success(response: BaseResponse<TabPopUpBean>) {
                popup.value = response.data
            }

            override fun error(message: String, code: Int) {
                // Clearing to null tells observers of popupState that this request failed.
                popup.value = null
            }
        })
    }
    val announceLabel = MutableLiveData<ArrayList<LabelResponseData>>()
    fun announceLabel() {
        // No fields are put into this map, unlike the one in tabPopup.
        val observable = apiService.announceLabel(CommonArrayMap().map)
        add(observable, object : BaseSubscribe<ArrayList<LabelResponseData>, BaseResponse<ArrayList<LabelResponseData>>>() {
            override fun success(response: BaseResponse<ArrayList<LabelResponseData>>) {
                announceLabel.value = response.data
            }

            override fun error(message: String, code: Int) {
                announceLabel.value = null
            }
        })
    }

    val findCourse = MutableLiveData<List<FindCourseBean>>()
    fun course() {
        val observable = apiService.findCourse(CommonArrayMap().map)
        add(observable, object : BaseSubscribe<List<FindCourseBean>, BaseResponse<List<FindCourseBean>>>() {
            override fun success(response: BaseResponse<List<FindCourseBean>>) {
                findCourse.value = response.data
            }

            override fun error(message: String, code: Int) {
                findCourse.value = null
            }
        })
    }


    val findTab = MutableLiveData<List<FindTabBean>>()
    fun findTab() {
        val observable = apiService.findTab(CommonArrayMap().map)
        add(observable, object : BaseSubscribe<List<FindTabBean>, BaseResponse<List<FindTabBean>>>() {
            override fun success(response: BaseResponse<List<FindTabBean>>) {
                findTab.value = response.data
            }

            override fun error(message: String, code: Int) {
                findTab.value = null
            }
        })
    }

    /**
     * This is declared after tabPopup, but it is a property initialised during construction, so it
     * exists before any request callback writes to it.
     */
    val popup = MutableLiveData<TabPopUpBean>()

}
