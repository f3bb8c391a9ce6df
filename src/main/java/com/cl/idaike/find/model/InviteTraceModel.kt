/*
 * Mirrors the repository's paged invite record into recordState and forwards page requests; each
 * page replaces the previous value rather than appending.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.InviteTraceResponse

class InviteTraceModel(val resposity: InviteTraceRepository) : ViewModel() {

    val recordState: LiveData<InviteTraceResponse?> = Transformations.map(resposity.record) {
        it
    }

    fun record(page: Int) {
        resposity.record(page)
    }

}
