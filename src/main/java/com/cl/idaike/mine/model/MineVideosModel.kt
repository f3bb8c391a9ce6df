/*
 * ViewModel that passes the repository's video list through unchanged as read-only LiveData and
 * forwards load requests to the repository.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.MineVideoBean

class MineVideosModel(val resposity: MineVideosResposity) : ViewModel() {
    val videosState: LiveData<List<MineVideoBean>?> = Transformations.map(resposity.videos) { it }!!

    fun mineCombineVideos() {
        resposity.mineCombineVideos()
    }
}
