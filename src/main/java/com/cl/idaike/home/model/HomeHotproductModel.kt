/*
 * Forwards each trigger call to HomeHotproductRepository and exposes six of that repository's live
 * data fields, unchanged, as read-only LiveData. A caller invokes a method such as mainData or
 * findBanner and then observes the matching state. The view model keeps no state of its own beyond
 * these mappings.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.bean.FindBannerBean
import com.cl.idaike.bean.HotDynamicResponseData
import com.cl.idaike.bean.HotMainChooseImg
import com.cl.idaike.bean.HotMainResponseData
import com.cl.idaike.bean.HotOtherResponse

class HomeHotproductModel(val resposity: HomeHotproductRepository) : ViewModel() {

    val productState: LiveData<List<CreditListBean>>

    val otherDataState: LiveData<List<HotOtherResponse>>

    val floatingState: LiveData<List<HotMainChooseImg>>

    val mainDataState: LiveData<HotMainResponseData>

    val dynamicState: LiveData<HotDynamicResponseData>

    val bannerState: LiveData<List<FindBannerBean>>

    /**
     * Each mapping uses an identity function, so values pass through untouched; a mapped LiveData
     * only follows its source while it has an active observer.
     */
    init {

        productState = Transformations.map(resposity.productList) { it }!!

        otherDataState = Transformations.map(resposity.otherData) { it }!!

        floatingState = Transformations.map(resposity.floating) { it }!!

        mainDataState = Transformations.map(resposity.mainData) { it }!!

        dynamicState = Transformations.map(resposity.dynamicData) { it }!!

        bannerState = Transformations.map(resposity.findBanner) { it }!!
    }

    fun mainData() {
        resposity.mainData()
    }

    fun otherData() {
        resposity.otherData()
    }

    fun hotFloating() {
        resposity.hotFloating()
    }

    fun hotproductDynamicData() {
        resposity.dynamicData()
    }

    fun clearDynamicData() {
        resposity.clearDynamicData()
    }

    fun findActivity() {

        resposity.findActivity()
    }

    fun findBanner() {
        resposity.findBanner()
    }

}
