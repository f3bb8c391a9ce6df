/*
 * Exposes the task progress list from the repository as countState and lets the UI request a
 * reload through data.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.MoneyTaskBean

class MoneyTaskModel(val resposity: MoneyTaskRepository) : ViewModel() {

    val countState: LiveData<List<MoneyTaskBean>?> = Transformations.map(resposity.count) {
        it
    }!!

    fun data() {
        resposity.data()
    }

}
