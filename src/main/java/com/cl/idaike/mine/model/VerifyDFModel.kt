/*
 * Passes a name and ID card number to VerifyResposity for checking and exposes the reply
 * read-only, with null meaning the request failed.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class VerifyDFModel(val resposity: VerifyResposity) : ViewModel() {
    val verifyState: LiveData<String> = Transformations.map(resposity.verify) { it }

    fun verifyName(name: String, idcard: String) {
        resposity.verifyName(name, idcard)
    }

}
