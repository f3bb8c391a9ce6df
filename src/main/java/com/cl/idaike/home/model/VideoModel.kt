/*
 * Exposes the video repository's results to screens. Each request method forwards its arguments
 * unchanged to the matching VideoRepository call. Each state field mirrors one of the repository's
 * holders, so a response set there reaches this field's observers.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.ArticleDetailBean
import com.cl.idaike.bean.GroupPrice
import com.cl.idaike.bean.VideoAuthBean
import com.cl.idaike.bean.VideoDetailBean
import com.cl.idaike.bean.VideoDetailMain
import com.cl.idaike.bean.VideoMainBean
import com.cl.idaike.bean.VideoShareBean

/**
 * The repository owns every holder, so all models built over the same repository instance share
 * the same values.
 */
class VideoModel(val resposity: VideoRepository) : ViewModel() {

    /**
     * This is an identity map. The derived LiveData reads the source only while it has active
     * observers, and an observer that attaches late still receives the latest value.
     */
    val shareState: LiveData<VideoShareBean?> = Transformations.map(resposity.share) { it }!!
    val videolistState: LiveData<List<VideoMainBean>?> = Transformations.map(resposity.videolist) { it }!!
    /**
     * This carries only the literal strings "success" or "error" set by the repository, not server
     * data.
     */
    val subscribeState: LiveData<String?> = Transformations.map(resposity.subscribe) { it }!!
    val videoDetailState: LiveData<VideoDetailMain?> = Transformations.map(resposity.videoDetail) { it }!!
    val productVideoState: LiveData<VideoDetailBean?> = Transformations.map(resposity.productVideo) { it }!!
    val articleDetailState: LiveData<ArticleDetailBean?> = Transformations.map(resposity.articleDetail) { it }!!
    val videoAuthState: LiveData<VideoAuthBean?> = Transformations.map(resposity.videoAuth) { it }!!
    val groupBeanState: LiveData<GroupPrice?> = Transformations.map(resposity.groupBean) { it }!!

    fun knowledgeDetailShare(videoId: String, path: Int) {
        resposity.knowledgeDetailShare(videoId,path)
    }

    fun homeVideoList() {
        resposity.homeVideoList()
    }

    fun homeVideoDetail(groupId: String) {
        resposity.homeVideoDetail(groupId)
    }

    fun videoSubscribe(groupId: String) {
        resposity.videoSubscribe(groupId)
    }

    fun videoDetail(videoId: String) {
        resposity.videoDetail(videoId)
    }

    fun articleDetail(contentId: String) {
        resposity.articleDetail(contentId)
    }

    fun videoPlayAuth(videoId: String) {
        resposity.videoPlayAuth(videoId)
    }

    fun groupPrice(groupId: String){
        resposity.groupPrice(groupId)
    }
}
