/*
 * dataList and firstPush start repository requests; once the replies arrive, productState and
 * firstPushState relay the repository's live data unchanged.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.CreditListBean

class HomeCreditModel(val resposity: HomeCreditRepository) : ViewModel() {

    val productState: LiveData<List<CreditListBean>>

    val firstPushState: LiveData<String>

    init {
        productState = Transformations.map(resposity.productList){it}!!
        firstPushState = Transformations.map(resposity.firstPush){ it }!!
    }

    fun dataList() {

        resposity.dataList()
    }

    fun firstPush(){
        // Always sends the fixed type "2", which the repository places in the request map under
        // the key type.
        resposity.firstPushMoney("2")
    }

}
