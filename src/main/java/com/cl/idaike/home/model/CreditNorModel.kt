/*
 * Exposes two request results to observers: datanor and special start calls on the repository, and
 * the replies later arrive through creditNorState and specialState, which pass the repository's
 * live data through unchanged.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.BankNorSingleBean

class CreditNorModel(val resposity: CreditNorRepository): ViewModel(){

    val creditNorState: LiveData<BankNorSingleBean>

    val specialState: LiveData<String>

    init {
        creditNorState = Transformations.map(resposity.creditNorResponse){ it }!!
        specialState = Transformations.map(resposity.special){ it }!!
    }

    fun datanor(bankId: String) {
        resposity.creditNorResponse(bankId)
    }

    fun special(productId: String){
        resposity.checkIsSpecial(productId)
    }

}
