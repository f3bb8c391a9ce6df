/*
 * Exposes the repository's count result to the UI as LiveData and forwards refresh requests; call
 * remainCount, then observe countState.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.MemberRecommandBean

class InviteFriendModel(val resposity: InviteFriendRepository) : ViewModel() {

    val countState: LiveData<MemberRecommandBean?> = Transformations.map(resposity.count) {
        it
    }!!

    fun remainCount() {
        resposity.remainCount()
    }

}
