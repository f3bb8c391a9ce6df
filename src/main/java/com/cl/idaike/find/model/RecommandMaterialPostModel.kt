/*
 * Gives the UI read-only LiveData for the post-material list and the picture-merge result, and
 * forwards load and merge requests to the repository, whose request callbacks update those values.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.RecommandPostResponse

class RecommandMaterialPostModel(val resposity: RecommandMaterialPostRepository) : ViewModel() {
    /**
     * The identity map passes each repository value through unchanged, including the null set on a
     * failed request.
     */
    val dataState: LiveData<RecommandPostResponse> = Transformations.map(resposity.material) { it }!!
    val mergeState: LiveData<String> = Transformations.map(resposity.merge) { it }!!

    /**
     * The defaults match the repository's: an empty type and page 1.
     */
    fun materialData(type: String = "", page: Int = 1) {
        resposity.materialData(type, page)
    }

    fun mergePicture(id: String, materialType: String, url: String, location: String) {
        resposity.mergePicture(id, materialType, url, location)
    }
}
