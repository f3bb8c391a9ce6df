/*
 * Passes the repository's registration-count and take results to the UI unchanged and forwards the
 * two load calls. Values arrive only after the repository's requests finish.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cl.idaike.bean.MemberRegisterNumData

class MemberTakeModel(val resposity: MemberTakeResposity) : ViewModel() {

    val numberState: LiveData<MemberRegisterNumData> = Transformations.map(resposity.registerData) {
        it
    }

    val takeState: LiveData<String> = Transformations.map(resposity.registerTake) {
        it
    }

    fun registerData() = resposity.registerData()

    fun registerTake() = resposity.registerTake()

}
