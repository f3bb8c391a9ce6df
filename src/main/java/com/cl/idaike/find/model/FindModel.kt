/*
 * View model for the find screen that turns each UI request into a repository call and exposes the
 * repository's LiveData as read-only states. Each request method only starts a fetch. The result,
 * or null on failure, arrives later on the matching state, so an observer must be attached to read
 * it.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.FindActivityResponse
import com.cl.idaike.bean.FindCourseBean
import com.cl.idaike.bean.FindTabBean
import com.cl.idaike.bean.LabelResponseData
import com.cl.idaike.bean.TabPopUpBean

class FindModel(val resposity: FindRepository) :
    ViewModel() {


    fun tabPopup(advType:String){
        resposity.tabPopup(advType)
    }
    fun announceLabel(){
        resposity.announceLabel()
    }
    fun course(){
        resposity.course()
    }
    fun findActivity(){
        resposity.findActivity()
    }
    fun findTab(){
        resposity.findTab()
    }


    /**
     * Each map passes values through unchanged. It only hides the mutable source, and it emits
     * while the state has an active observer.
     */
    val labelState: LiveData<ArrayList<LabelResponseData>> = Transformations.map(resposity.announceLabel) {
            return@map it
    }
    val courseState: LiveData<List<FindCourseBean>> = Transformations.map(resposity.findCourse) {
            return@map it
    }
    val findTabState: LiveData<List<FindTabBean>> = Transformations.map(resposity.findTab) {
            return@map it
    }
    val activityState: LiveData<FindActivityResponse> = Transformations.map(resposity.activitys) {
            return@map it
    }
    val popupState: LiveData<TabPopUpBean> = Transformations.map(resposity.popup) {
            return@map it
    }
}
