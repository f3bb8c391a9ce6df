/*
 * Forwards detail and jiuFu requests to the repository and exposes the repository's two LiveData
 * fields, mapped unchanged, as detailState and jiuFuState.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class LoanDetailModel(val resposity: LoanDetailRepository) : ViewModel(){

    val detailState = Transformations.map(resposity.loanResponse) { it }!!
    val jiuFuState = Transformations.map(resposity.jiufuResponse) { it }!!

    fun detail(bankId: String, type: String){
        resposity.detail(bankId, type)

    }

    fun jiuFu(){
        resposity.jiuFuResponse()
    }
}
