/*
 * Fetches video, article, subscription, share and pricing data from the API and publishes each
 * result into its own MutableLiveData holder. Every request method follows the same path: it
 * builds a CommonArrayMap of parameters, logs it with printLog (except the list request), gets an
 * observable from getApiService, and passes it to add with a BaseSubscribe whose callbacks write
 * the holder. Holders start without a value, so observers see nothing until the first response
 * arrives. Repeated calls overwrite the same holder, so when requests overlap, the last callback
 * to run decides the stored value.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.ArticleDetailBean
import com.cl.idaike.bean.GroupPrice
import com.cl.idaike.bean.VideoAuthBean
import com.cl.idaike.bean.VideoDetailBean
import com.cl.idaike.bean.VideoDetailMain
import com.cl.idaike.bean.VideoMainBean
import com.cl.idaike.bean.VideoShareBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class VideoRepository : BaseResposity() {


    /**
     * These holders are public so that VideoModel can map them; the callbacks below write them.
     */
    val share:MutableLiveData<VideoShareBean?> = MutableLiveData()//分享

    val subscribe: MutableLiveData<String?> = MutableLiveData()//订阅结果
    val videolist: MutableLiveData<List<VideoMainBean>?> = MutableLiveData()//视频列表
    val videoDetail: MutableLiveData<VideoDetailMain?> = MutableLiveData()//视频详情页返回数据
    val productVideo: MutableLiveData<VideoDetailBean?> = MutableLiveData()//视频详情页返回数据
    val articleDetail: MutableLiveData<ArticleDetailBean?> = MutableLiveData()//图文详情页返回数据
    val videoAuth: MutableLiveData<VideoAuthBean?> = MutableLiveData()//视频播放数据
    val groupBean: MutableLiveData<GroupPrice?> = MutableLiveData()//分组价格

    //视频列表分享详情分享
    fun knowledgeDetailShare(videoId: String,path : Int) {
        // The keys put here are the request's parameter names, and the map is passed on through
        // getMap().
        val params = CommonArrayMap()
        params.put("videoId", videoId)
        params.put("path", path)
        printLog(params)
        val observable = getApiService().knowledgeDetailShare(params.getMap())
        add(observable, object : BaseSubscribe<VideoShareBean, BaseResponse<VideoShareBean>>() {
                override fun error(str: String, code: Int) {
                    // A failure stores null, which observers cannot tell apart from a success that
                    // carried null data. The str and code arguments are dropped.
                    share.value = null
                }

                override fun success(t: BaseResponse<VideoShareBean>) {
                    // Assigning value calls MutableLiveData.setValue, which must run on the main
                    // thread, so these callbacks have to be delivered there.
                    share.value = t.data
                }
            })
    }

    //视频列表
    fun homeVideoList() {
        // No parameters are put, so the request sends an empty map and nothing is logged.
        val params = CommonArrayMap()
        val observable = getApiService().homeVideoList(params.getMap())
        add(observable, object : BaseSubscribe<List<VideoMainBean>, BaseResponse<List<VideoMainBean>>>() {
                override fun error(str: String, code: Int) {
                    videolist.value = null
                }

                override fun success(t: BaseResponse<List<VideoMainBean>>) {
                    videolist.value = t.data
                }
            })
    }

    //视频列表详情
    fun homeVideoDetail(groupId : String) {
        val params = CommonArrayMap()
        params.put("groupId", groupId)
        printLog(params)
        // This uses the videolistDetail endpoint keyed by groupId and fills videoDetail, not
        // productVideo.
        val observable = getApiService().videolistDetail(params.getMap())
        add(observable, object : BaseSubscribe<VideoDetailMain, BaseResponse<VideoDetailMain>>() {
                override fun error(str: String, code: Int) {
                    videoDetail.value = null
                }

                override fun success(t: BaseResponse<VideoDetailMain>) {
                    videoDetail.value = t.data
                }
            })
    }

    //视频详情订阅
    fun videoSubscribe(groupId : String) {
        val params = CommonArrayMap()
        params.put("groupId", groupId)
        printLog(params)
        val observable = getApiService().videoSubscribe(params.getMap())
        // The response body is typed Any and never read; only the outcome is reported.
        add(observable, object : BaseSubscribe<Any, BaseResponse<Any>>() {
                override fun error(str: String, code: Int) {
                    // Observers must compare against these exact strings, because no server
                    // message or code is passed on.
                    subscribe.value = "error"
                }

                override fun success(t: BaseResponse<Any>) {
                    subscribe.value = "success"
                }
            })
    }

    //视频产品详情
    fun videoDetail(videoId : String) {
        val params = CommonArrayMap()
        params.put("videoId", videoId)
        printLog(params)
        // This fills productVideo. videoDetail is filled by homeVideoDetail instead, even though
        // the names suggest otherwise.
        val observable = getApiService().videoDetail(params.getMap())
        add(observable, object : BaseSubscribe<VideoDetailBean, BaseResponse<VideoDetailBean>>() {
                override fun error(str: String, code: Int) {
                    productVideo.value = null
                }

                override fun success(t: BaseResponse<VideoDetailBean>) {
                    productVideo.value = t.data
                }
            })
    }

    //图文详情
    fun articleDetail(contentId : String) {
        val params = CommonArrayMap()
        params.put("contentId", contentId)
        printLog(params)
        val observable = getApiService().articleDetail(params.getMap())
        add(observable, object : BaseSubscribe<ArticleDetailBean, BaseResponse<ArticleDetailBean>>() {
                override fun error(str: String, code: Int) {
                    articleDetail.value = null
                }

                override fun success(t: BaseResponse<ArticleDetailBean>) {
                    articleDetail.value = t.data
                }
            })
    }

    //视频播放数据
    fun videoPlayAuth(videoId: String) {
        val params = CommonArrayMap()
        params.put("videoId", videoId)
        printLog(params)
        val observable = getApiService().videoPlayAuth(params.getMap())
        // Suppose this is called for video A, then for video B, and A's response arrives last.
        // videoAuth then holds A's data, because each callback simply overwrites the holder.
        add(observable, object : BaseSubscribe<VideoAuthBean, BaseResponse<VideoAuthBean>>() {
                override fun error(str: String, code: Int) {
                    videoAuth.value = null
                }

                override fun success(t: BaseResponse<VideoAuthBean>) {
                    videoAuth.value = t.data
                }
            })
    }

    //分组价格
    fun groupPrice(groupId: String) {
        val params = CommonArrayMap()
        params.put("groupId", groupId)
        printLog(params)
        val observable = getApiService().groupPrice(params.getMap())
        // This follows the same pattern keyed by groupId. On error, groupBean becomes null, and
        // any earlier price is lost.
        add(observable, object : BaseSubscribe<GroupPrice, BaseResponse<GroupPrice>>() {
                override fun error(str: String, code: Int) {
                    groupBean.value = null
                }

                override fun success(t: BaseResponse<GroupPrice>) {
                    groupBean.value = t.data
                }
            })
    }
}
