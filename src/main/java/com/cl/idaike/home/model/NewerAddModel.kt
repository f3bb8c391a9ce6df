/*
 * Passes a product name and remark to the repository and exposes the repository's status string,
 * unchanged, as responseState.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class NewerAddModel(val resposity: NewerAddRepository) : ViewModel() {
    val responseState = Transformations.map(resposity.response) { it }!!

    fun dataList(productName: String, remark: String){
        resposity.addPost(productName, remark)
    }
}
