/*
 * Holds the home screen's data streams. Each public method builds a parameter map, calls one API
 * inside launch and publishes the unwrapped response to its own LiveData. The second lambda
 * handles failure, usually by publishing null. Methods are independent, share no state and may be
 * called in any order. Calling one again simply replaces its stream's value.
 */
package com.cl.idaike.vm

import androidx.lifecycle.MutableLiveData
import com.cl.library.network.BaseVM
import com.cl.library.network.api.AppAlertCoupon
import com.cl.library.network.api.ArticleListBean
import com.cl.library.network.api.CardBean
import com.cl.library.network.api.HomeLiveInfo
import com.cl.library.network.api.HomeMainData
import com.cl.library.network.api.KeyValue
import com.cl.library.network.api.PageBean
import com.cl.library.network.api.UserCashCouponInfo
import com.cl.library.network.api.XindaiListBean
import com.cl.library.network.launch
import com.cl.library.utils.CommonArrayMap

/**
 * 首页数据。每个请求把结果写进自己的LiveData，失败时写null；
 * cardBean 失败时不写（名片页的观察者不接受null）。
 */
class HomeVM : BaseVM() {
    /**
     * The nullable types let the error branch publish null. cardBean is the only stream here with
     * a non-null type.
     */
    val homeInfo = MutableLiveData<HomeMainData?>()
    val cardBean = MutableLiveData<CardBean>()
    val cashCouponList = MutableLiveData<List<AppAlertCoupon>?>()
    val cashCouponInfo = MutableLiveData<UserCashCouponInfo?>()
    val liveInfo = MutableLiveData<HomeLiveInfo?>()
    val articleType = MutableLiveData<MutableList<KeyValue>?>()
    val projectType = MutableLiveData<MutableList<KeyValue>?>()
    val articleList = MutableLiveData<PageBean<ArticleListBean>?>()
    val programList = MutableLiveData<List<XindaiListBean>?>()

    /**
     * 首页数据（banner、金刚区、公众号、看板等）
     */
    fun getAppHomeData() {
        val par = CommonArrayMap()
        // The blocks assign value instead of calling postValue, and LiveData requires that on the
        // main thread. So launch must run them there.
        launch({
            val api = request()
            val apiResponse = api.getAppHomeData(par.getMap())
            // post unwraps the response. This call and the card, category and article-list calls
            // pass true; the coupon, cash-info, float and program calls omit it.
            homeInfo.value = post(apiResponse, true)
        }, {
            // Publishing null also replaces any earlier data, so observers see it cleared.
            homeInfo.value = null
        })
    }

    /**
     * 用户名片
     */
    fun getUserBusinessCard() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.getUserBusinessCard(par.getMap())
            // Only a non-null result is published and the error block is empty. On failure, or
            // when post returns null, observers keep the previous card.
            post(apiResponse, true)?.let { cardBean.value = it }
        }, {
        })
    }

    /**
     * 现金券弹窗列表
     */
    fun getAppHomeCoupon() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.appCashCouponAlert(par.getMap())
            // post is called without the true flag here, unlike getAppHomeData.
            cashCouponList.value = post(apiResponse)
        }, {
            cashCouponList.value = null
        })
    }

    /**
     * 现金券滚动标题和广告图
     */
    fun getHomeCashScrollInfo() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.appHomeCashCouponInfo(par.getMap())
            // This call has the same shape as getAppHomeCoupon: no flag, and null on failure.
            cashCouponInfo.value = post(apiResponse)
        }, {
            cashCouponInfo.value = null
        })
    }

    /**
     * 首页悬浮窗（直播/活动）
     */
    fun getFloatInfo() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.getFloatData(par.getMap())
            // The float response goes to liveInfo; observers get null on failure.
            liveInfo.value = post(apiResponse)
        }, {
            liveInfo.value = null
        })
    }

    /**
     * 资讯文章分类
     */
    fun getArticleCategoryList() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.getArticleCategoryList(par.getMap())
            // toMutableList copies the list so the screen can edit it. A null result stays null
            // through ?.
            articleType.value = post(apiResponse, true)?.toMutableList()
        }, {
            articleType.value = null
        })
    }

    /**
     * 热门项目分类
     */
    fun getProjectCategoryList() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.getProjectCategoryList(par.getMap())
            // This call mirrors getArticleCategoryList but feeds projectType, its own stream.
            projectType.value = post(apiResponse, true)?.toMutableList()
        }, {
            projectType.value = null
        })
    }

    /**
     * 资讯文章列表
     */
    fun getArticleList(typeId: Int, pageNum: Int, pageSize: Int) {
        val par = CommonArrayMap()
        // The caller owns paging. This VM keeps no page counter, and each page's result replaces
        // articleList's value rather than appending to it.
        par.put("typeId", typeId)
        par.put("pageNum", pageNum)
        par.put("pageSize", pageSize)
        launch({
            val api = request()
            val apiResponse = api.getArticleList(par.getMap())
            articleList.value = post(apiResponse, true)
        }, {
            articleList.value = null
        })
    }

    /**
     * 程序化点位数据
     */
    fun getProgramList() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.getProgramList(par.getMap())
            // The program list is published without the true flag, and null on failure.
            programList.value = post(apiResponse)
        }, {
            programList.value = null
        })
    }
}
