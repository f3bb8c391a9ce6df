/*
 * ViewModel that forwards faceResponse(type) to HomeOtherRepository and exposes the repository's
 * response to observers as read-only dataState.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.CreditListBean

class HomeOtherModel (val resposity: HomeOtherRepository) : ViewModel() {
    val dataState: LiveData<List<CreditListBean>> =
        Transformations.map(resposity.response) { it }


    fun faceResponse(type: String) {
        resposity.faceResponse(type)
    }
}
