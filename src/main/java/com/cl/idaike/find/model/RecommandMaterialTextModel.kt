/*
 * Wraps a RecommandMaterialTextRepository for the UI. Four LiveData values mirror the repository's
 * material, merge, mergeShow and shortLink fields. Three methods forward the search, image-combine
 * and link requests to that repository.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.RecommandTextResponse

class RecommandMaterialTextModel(val resposity: RecommandMaterialTextRepository) : ViewModel() {
    val loanState: LiveData<RecommandTextResponse> = Transformations.map(resposity.material) { it }!!
    val mergeState: LiveData<String> = Transformations.map(resposity.merge) { it }!!
    val mergeStateShow: LiveData<String> = Transformations.map(resposity.mergeShow) { it }!!
    val shortLinkState: LiveData<String> = Transformations.map(resposity.shortLink) { it }!!

    /**
     * key defaults to empty and serachType to 1; pageNum has no default and must always be
     * supplied.
     */
    fun materialData(key: String = "", pageNum: Int, serachType: Int = 1) {
        resposity.materialData(key, pageNum, serachType)
    }

    /**
     * showImage defaults to false and is passed through to the repository unchanged.
     */
    fun combineImage(images: String, qrcode: String, showImage: Boolean = false) {
        resposity.combineImage(images, qrcode, showImage)
    }

    fun translateLink(longLink: String) {
        resposity.translateShortLink(longLink)
    }
}
