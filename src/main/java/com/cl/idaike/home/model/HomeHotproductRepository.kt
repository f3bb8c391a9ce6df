/*
 * Fetches the hot-product screen's data sets and publishes each one into its own MutableLiveData
 * for observers. Every fetch builds an empty CommonArrayMap, calls the matching apiService
 * endpoint and hands the observable to the inherited add with a BaseSubscribe. On success it
 * stores t.data and on error it stores null, so observers must treat null as a failed load. Only
 * the dynamic feed is polled: dynamicData starts a timer whose ticks call hotproductDynamicData,
 * and the timer and those requests are kept in dynamicDisposable, so clearDynamicData stops them
 * without touching the other fetches.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.bean.FindBannerBean
import com.cl.idaike.bean.HotDynamicResponseData
import com.cl.idaike.bean.HotMainChooseImg
import com.cl.idaike.bean.HotMainResponseData
import com.cl.idaike.bean.HotOtherResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.find.model.BaseActivitysRepository
import com.cl.library.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class HomeHotproductRepository : BaseActivitysRepository() {
    val  productList = MutableLiveData<List<CreditListBean>>()
    val mainData = MutableLiveData<HotMainResponseData>()
    val otherData = MutableLiveData<List<HotOtherResponse>>()
    val floating =MutableLiveData<List<HotMainChooseImg>>()
    val dynamicData = MutableLiveData<HotDynamicResponseData>()

    val  findBanner = MutableLiveData<List<FindBannerBean>>()
    /**
     * Pauses polling without cancelling it. Ticks keep arriving every 60 seconds but skip the
     * request while this is true, and requests resume on the next tick once it is false.
     */
    var dyaamicStop = false

    // Polls the dynamic data every 60 seconds unless polling is paused
    fun dynamicData(){
        LogUtil.i("gdgdsagsadgsadg","dynamicData")
        // interval(0, 60) fires at once and then every 60 seconds, and take(1000000) caps the
        // ticks, which at one per minute is about 694 days. Each call starts another timer, so
        // calling this twice sends two requests per minute.
        var disposable = Observable.interval(0, 60, TimeUnit.SECONDS).take(1000000).subscribe {
            if(!dyaamicStop) {
                hotproductDynamicData()
            }
        }
        // Adding the timer to dynamicDisposable is what lets clearDynamicData cancel it. The
        // logged Boolean is false if the container had already been disposed, and in that case the
        // timer is disposed immediately.
        LogUtil.i("gdgdsagsadgsadg","dynamicDisposable  "+ dynamicDisposable.add(disposable))
    }

    fun clearDynamicData(){
        LogUtil.i("gdgdsagsadgsadg","clearDynamicData")
        // clear, not dispose, keeps the container reusable, so a later dynamicData call can start
        // polling again.
        dynamicDisposable.clear()
    }

    fun hotproductDynamicData(){
        val map = CommonArrayMap()
        val response = apiService.hotproductDynamicData(map.map)
        // Unlike the other fetches, this one passes dynamicDisposable to add, which groups each
        // polled request with the timer that triggered it.
        add(response, object : BaseSubscribe<HotDynamicResponseData, BaseResponse<HotDynamicResponseData>>() {
            override fun success(t: BaseResponse<HotDynamicResponseData>) {
                dynamicData.value = t.data
            }

            override fun error(str: String, code: Int) {
                dynamicData.value = null
            }

        },dynamicDisposable)
    }

    fun mainData(){
        val map = CommonArrayMap()
        val response = apiService.hotproductMaindata(map.map)
        add(response, object : BaseSubscribe<HotMainResponseData, BaseResponse<HotMainResponseData>>() {
            override fun success(t: BaseResponse<HotMainResponseData>) {
                mainData.value = t.data
            }

            override fun error(str: String, code: Int) {
                mainData.value = null
            }

        })
    }

    fun otherData(){
        val map = CommonArrayMap()
        val response = apiService.hotOthers(map.map)
        add(response, object : BaseSubscribe<List<HotOtherResponse>, BaseResponse<List<HotOtherResponse>>>() {
            override fun success(t: BaseResponse<List<HotOtherResponse>>) {
                otherData.value = t.data
            }

            override fun error(str: String, code: Int) {
                otherData.value = null
            }
        })
    }

    fun hotFloating(){
        val map = CommonArrayMap()
        val response = apiService.hotFloating(map.map)
        add(response, object : BaseSubscribe<List<HotMainChooseImg>, BaseResponse<List<HotMainChooseImg>>>() {
            override fun success(t: BaseResponse<List<HotMainChooseImg>>) {
                floating.value = t.data
            }

            override fun error(str: String, code: Int) {
                floating.value = null
            }

        })
    }

    fun findBanner(){
        var map = CommonArrayMap()
        val response = apiService.findBanner(map.map)
        add(response, object : BaseSubscribe<List<FindBannerBean>, BaseResponse<List<FindBannerBean>>>() {
            override fun success(t: BaseResponse<List<FindBannerBean>>) {
                findBanner.value = t.data
            }

            override fun error(str: String, code: Int) {
                findBanner.value = null
            }
        })
    }

    /**
     * Holds the polling timer and each polled request. It is only used inside methods, so
     * declaring it after them does not affect initialization order.
     */
    protected var dynamicDisposable = CompositeDisposable()

}
