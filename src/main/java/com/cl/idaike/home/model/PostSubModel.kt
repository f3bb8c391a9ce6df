/*
 * Wraps a repository bitmap save for the UI: saveImage forwards only non-null bitmaps, and
 * saveImageState re-emits the repository's saveImage values unchanged.
 */
package com.cl.idaike.home.model

import android.graphics.Bitmap

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cj.util.ToastUtils

class PostSubModel(val resposity: PostSubRespository):ViewModel(){


    fun saveImage(bit: Bitmap?){
        if(bit ==null){
            ToastUtils.showToast("error")
        }else{
            resposity.saveImage(bit)
        }

    }

     val saveImageState =  Transformations.map(resposity.saveImage){it}!!


}
