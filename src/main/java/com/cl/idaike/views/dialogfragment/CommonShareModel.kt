/*
 * Exposes the repository's image-list and single-image results as read-only LiveData and forwards
 * download requests to the matching repository overload.
 */
package com.cl.idaike.views.dialogfragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CommonShareModel constructor(val resposity: CommonShareRepository) : ViewModel() {

    /**
     * Identity map, so observers see each list the repository publishes.
     */
    val successState: LiveData<ArrayList<String>> = Transformations.map(resposity.success) { it }

    val singleState: LiveData<String> = Transformations.map(resposity.singleImage) { it }

    fun downImages(images: List<String>?) {
        resposity.downImages(images)
    }


    fun downImages(images: String) {
        resposity.downImages(images)
    }


}
