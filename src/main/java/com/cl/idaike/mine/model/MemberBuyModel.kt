/*
 * Exposes the repository's purchase-type data unchanged and lets the UI load it through buyType.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cl.idaike.bean.PayTypeResponseData

class MemberBuyModel(val resposity: MemberBuyResposity) : ViewModel() {

    val buyTypeState: LiveData<PayTypeResponseData> = Transformations.map(resposity.buyTypeData) {
        it
    }

    fun buyType() = resposity.buyType()
}
