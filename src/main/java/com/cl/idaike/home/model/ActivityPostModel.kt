/*
 * Forwards a post request for an id to ActivityPostRepository and exposes its response LiveData
 * unchanged through an identity map.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.ActivityPostResponse

class ActivityPostModel(val resposity: ActivityPostRepository) : ViewModel() {

    val responseState: LiveData<ActivityPostResponse> = Transformations.map(resposity.response) {
        it
    }!!

    fun dataList(id: String) {
        resposity.post(id)
    }
}
