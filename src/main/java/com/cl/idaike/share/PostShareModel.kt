/*
 * Exposes the repository's short-link result to the UI unchanged and forwards link conversion
 * requests to it.
 */
package com.cl.idaike.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PostShareModel(val resposity: PostShareRespository):ViewModel() {

    val shortLinkState: LiveData<String> = Transformations.map(resposity.shortLink){
        it
    }


    fun translateLink(longLink:String){
        resposity.translateShortLink(longLink)
    }

}
