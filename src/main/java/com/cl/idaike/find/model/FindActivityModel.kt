/*
 * Exposes paged activity results to the UI: findActivity forwards a page number to the repository,
 * and activityState relays what the repository's LiveData last received.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.FindActivityResponse

class FindActivityModel(val resposity: FindActivityRepository) : ViewModel() {

    val activityState: LiveData<FindActivityResponse> =
        Transformations.map(resposity.activitys) {

            return@map it
        }!!

    fun findActivity(page:Int){
        resposity.findActivity(page)
    }
}
