/*
 * ViewModel for the loan list screen. It forwards each request to HomeLoanRepository and exposes
 * the repository's LiveData as read-only states through identity Transformations.map, so the UI
 * can observe the results but cannot set them.
 */
package com.cl.idaike.home.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.LoanListBean
import com.cl.idaike.bean.LoanRecommand
import com.cl.idaike.bean.LoanTagsBean
import com.cl.idaike.bean.LocalArea
import com.google.gson.Gson

import java.util.ArrayList

class HomeLoanModel (val resposity: HomeLoanRepository) : ViewModel() {
    val productState: LiveData<List<LoanListBean>> = Transformations.map(resposity.productList) { it }

    val tagsState: LiveData<List<LoanTagsBean>> = Transformations.map(resposity.tags) { it }

    val loanRecommnadState: LiveData<LoanRecommand?> =
        Transformations.map(resposity.loanRecommnad) { it }

    val  firstPushState: LiveData<String?> =
            Transformations.map(resposity.firstPush) { it }

    fun loanCategory() {
        resposity.loanCategory()
    }

    fun dataList(id : String,provinceId:String?,cityId:String?) {
        // localArea is sent as an empty string unless a province is given, and a city without a
        // province is dropped. With a province, one LocalArea is wrapped in a list and serialized
        // by Gson into a one-element JSON array.
        var local = ""
        if(!TextUtils.isEmpty(provinceId)){
            val localArea :LocalArea = LocalArea(provinceId, cityId)
            val localAreas:List<LocalArea> = ArrayList()
            (localAreas as ArrayList<LocalArea>).add(localArea)
            local = Gson().toJson(localAreas)

        }
        resposity.dataList(id,local)
    }

    fun firstPush(){
        resposity.firstPushMoney("1")
    }

    fun getStandard() {
        resposity.getStandard()
    }


}
