/*
 * Forwards a bank id to the credit list repository and exposes its result unchanged as
 * creditState.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CreditListModel(val resposity: CreditListRepository) : ViewModel() {
    val creditState = Transformations.map(resposity.creditResponse) {
        it
    }!!

    fun dataList(bankId: String) {
        resposity.creditResponse(bankId)

    }
}
