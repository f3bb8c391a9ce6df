/*
 * Routes guide actions to the repository and exposes three of its LiveData fields, unchanged, as
 * state for observers.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cj.util.ToastUtils

class NewerGuidePostModel(val resposity: NewerGuidePostRepository) :ViewModel(){

    val responseState = Transformations.map(resposity.response) { it }!!
    val missionOneState = Transformations.map(resposity.missionOne) { it }!!
    val singleImageState = Transformations.map(resposity.singleImage) { it }!!

    fun post(type: String){
        // Only the exact string "1" calls post(); any other value, including an empty string,
        // calls productPost().
        if (type == "1"){
            resposity.post()

        } else{
            resposity.productPost()
        }
    }

    fun downImages(images: String){
        // An empty images string is rejected with a toast, and no request is made.
        if (images == ""){
            ToastUtils.showToast("error")
        }else{
            resposity.downImages(images)
        }

    }


    fun missionOne(type: String){
        resposity.missionOneFinish(type)
    }

    fun translateShortLink(longUrl: String){
        resposity.translateShortLink(longUrl)
    }
}
