/*
 * Forwards a product-explanation request to DFProductCheckExlpainRepository and exposes that
 * repository's productExplain live data, unchanged, as explainState; a value appears there only
 * after the repository posts one.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.ProductCheckExlpain
import com.cl.idaike.common.model.DFProductCheckExlpainRepository

class DFProductCheckExplainModel(val resposity: DFProductCheckExlpainRepository): ViewModel(){

    val explainState: LiveData<ProductCheckExlpain>

    init {
        explainState = Transformations.map(resposity.productExplain){it}!!
    }

    fun productExplain(bankId: String) {
        resposity.productExplain(bankId)
    }

}
