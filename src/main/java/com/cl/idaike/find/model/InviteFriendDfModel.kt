/*
 * Exposes InviteFriendDfResposity's recommand LiveData unchanged as recommandState; recommandData
 * starts the request that fills it.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.RecommandResponseData

class InviteFriendDfModel(val resposity: InviteFriendDfResposity) : ViewModel() {
    val recommandState: LiveData<RecommandResponseData> =
        Transformations.map(resposity.recommand) { it }

    fun recommandData() {
        resposity.recommandData()
    }
}
