/*
 * Holds the project screens' data streams. Each method fills a CommonArrayMap with its arguments,
 * calls one API inside launch and publishes post's result to a LiveData. The error lambda usually
 * publishes null. Two streams, projectType and teamFloatData, publish only non-null results and
 * ignore failures. myProduct is written by two different requests. Nothing else is shared, and the
 * caller owns paging through pageNum and pageSize.
 */
package com.cl.idaike.vm

import androidx.lifecycle.MutableLiveData
import com.cl.library.network.BaseVM
import com.cl.library.network.api.AgentCount
import com.cl.library.network.api.AgentListBean
import com.cl.library.network.api.CardBean
import com.cl.library.network.api.MyFavorProductBean
import com.cl.library.network.api.MyTeamFloatData
import com.cl.library.network.api.PageBean
import com.cl.library.network.api.ProFindBanner
import com.cl.library.network.api.ProductZhanyeList
import com.cl.library.network.api.ProjectTypeBean
import com.cl.library.network.api.TuiProjectListBean
import com.cl.library.network.api.UpLevelBean
import com.cl.library.network.launch
import com.cl.library.utils.CommonArrayMap

/**
 * 项目页数据。每个请求把结果写进自己的LiveData，失败时写null；
 * projectType 和 teamFloatData 的观察者不接受null，失败时不写。
 */
class ProjectVM : BaseVM() {
    /**
     * projectType and teamFloatData have non-null types to match their non-null-only publishing.
     */
    val projectType = MutableLiveData<List<ProjectTypeBean>>()
    val tuiProjectList = MutableLiveData<PageBean<TuiProjectListBean>?>()
    val findBannerData = MutableLiveData<List<ProFindBanner>?>()
    /**
     * This stream has the same element type as tuiProjectList but is kept separate, so home and
     * find-project loads do not overwrite each other.
     */
    val homeProjectList = MutableLiveData<PageBean<TuiProjectListBean>?>()
    val myProduct = MutableLiveData<PageBean<MyFavorProductBean>?>()
    val myProductZhanye = MutableLiveData<List<ProductZhanyeList>?>()
    val agentCountList = MutableLiveData<PageBean<AgentListBean>?>()
    val agentCount = MutableLiveData<AgentCount?>()
    val upLevelUser = MutableLiveData<UpLevelBean?>()
    val unreadMessage = MutableLiveData<CardBean?>()
    val teamFloatData = MutableLiveData<MyTeamFloatData>()

    /**
     * 项目分类（三级分类标签）
     */
    fun getProductClassifyList() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.getProductClassifyList(par.getMap())
            // A failure or a null result leaves the previous categories in place.
            post(apiResponse, true)?.let { projectType.value = it }
        }, {
        })
    }

    /**
     * 找项目列表：排序、省、市、三级分类筛选
     */
    fun getClassifyProductList(
        sort: Int,
        province: String,
        city: String,
        childClassif: Int,
        pageNum: Int,
        pageSize: Int
    ) {
        // All six filters are always sent, so the caller passes its own values for "no filter".
        val par = CommonArrayMap()
        par.put("sort", sort)
        par.put("province", province)
        par.put("city", city)
        par.put("childClassif", childClassif)
        par.put("pageNum", pageNum)
        par.put("pageSize", pageSize)
        launch({
            val api = request()
            val apiResponse = api.getClassifyProductList(par.getMap())
            // Each page replaces tuiProjectList's value; appending pages is up to the observer.
            tuiProjectList.value = post(apiResponse, true)
        }, {
            tuiProjectList.value = null
        })
    }

    /**
     * 找项目banner
     */
    fun getFindBanner() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.projectFindBanner(par.getMap())
            // The banner call omits the true flag and gets null on failure.
            findBannerData.value = post(apiResponse)
        }, {
            findBannerData.value = null
        })
    }

    /**
     * 首页热点项目列表
     */
    fun getHomeClassifyProductList(typeId: Int, pageNum: Int, pageSize: Int) {
        val par = CommonArrayMap()
        par.put("typeId", typeId)
        par.put("pageNum", pageNum)
        par.put("pageSize", pageSize)
        launch({
            val api = request()
            val apiResponse = api.getHomeClassifyProductList(par.getMap())
            // Only typeId and paging are sent, with no province or sort filters.
            homeProjectList.value = post(apiResponse, true)
        }, {
            homeProjectList.value = null
        })
    }

    /**
     * 我收藏的项目
     */
    fun projectMyProduct(pageNum: Int, pageSize: Int) {
        val par = CommonArrayMap()
        par.put("pageNum", pageNum)
        par.put("pageSize", pageSize)
        launch({
            val api = request()
            val apiResponse = api.myProductList(par.getMap())
            // This stream is shared with projectMyTeam.
            myProduct.value = post(apiResponse, true)
        }, {
            myProduct.value = null
        })
    }

    /**
     * 我推荐的项目（团队）
     */
    fun projectMyTeam(pageNum: Int, pageSize: Int) {
        val par = CommonArrayMap()
        par.put("pageNum", pageNum)
        par.put("pageSize", pageSize)
        launch({
            val api = request()
            val apiResponse = api.myTeamProductList(par.getMap())
            // The team list writes into the same myProduct stream as projectMyProduct. Whichever
            // request finishes last sets the value, and observers cannot tell which list a page
            // came from.
            myProduct.value = post(apiResponse, true)
        }, {
            myProduct.value = null
        })
    }

    /**
     * 项目展业列表
     */
    fun productZhanyeList(productId: Int) {
        val par = CommonArrayMap()
        // The result is an unpaged list for one product.
        par.put("productId", productId)
        launch({
            val api = request()
            val apiResponse = api.productZhanyeList(par.getMap())
            myProductZhanye.value = post(apiResponse, true)
        }, {
            myProductZhanye.value = null
        })
    }

    /**
     * 团队经纪人列表：搜索关键字、排序方式
     */
    fun agentCountList(search: String, sortId: Int, pageNum: Int, pageSize: Int) {
        val par = CommonArrayMap()
        // search and sortId are sent as given, so an empty search string is passed through
        // unchanged.
        par.put("search", search)
        par.put("sortId", sortId)
        par.put("pageNum", pageNum)
        par.put("pageSize", pageSize)
        launch({
            val api = request()
            val apiResponse = api.agentCountList(par.getMap())
            agentCountList.value = post(apiResponse, true)
        }, {
            agentCountList.value = null
        })
    }

    /**
     * 团队经纪人统计
     */
    fun agentCount() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.agentsCount(par.getMap())
            // Inside the function, agentCount names the property, because Kotlin keeps property
            // and function names apart.
            agentCount.value = post(apiResponse)
        }, {
            agentCount.value = null
        })
    }

    /**
     * 上级信息
     */
    fun uplevelUser() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.uplevelUser(par.getMap())
            // The superior's info is published, or null on failure.
            upLevelUser.value = post(apiResponse)
        }, {
            upLevelUser.value = null
        })
    }

    /**
     * 未读消息数量
     */
    fun unMessage() {
        val par = CommonArrayMap()
        launch({
            val api = request()
            val apiResponse = api.msgUnreadCount(par.getMap())
            // The unread count arrives typed as CardBean and is published whole.
            unreadMessage.value = post(apiResponse)
        }, {
            unreadMessage.value = null
        })
    }

    /**
     * 通用配置，按团队悬浮按钮数据解析
     */
    fun getCommonConfig(key: String) {
        val par = CommonArrayMap()
        // key selects which common config entry the server returns.
        par.put("key", key)
        launch({
            val api = request()
            val apiResponse = api.getCommonConfigAny(par.getMap())
            // Only non-null results reach teamFloatData, and the error block is empty. A failed or
            // empty config keeps the previous value.
            post(apiResponse)?.let { teamFloatData.value = it }
        }, {
        })
    }
}
