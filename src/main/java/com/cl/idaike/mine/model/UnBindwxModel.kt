/*
 * Forwards the unbind request to UnBindwxResposity and exposes its result read-only: "2" on
 * success, null on failure.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class UnBindwxModel(val resposity: UnBindwxResposity) : ViewModel() {
    val unbindState: LiveData<String> = Transformations.map(resposity.bindWechat) { it }

    fun unBindWx() {
        resposity.unbindWechat()
    }

}
