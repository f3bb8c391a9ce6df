/*
 * Fetches a count record for the stored user ID and publishes it through count, which
 * InviteFriendModel mirrors into countState. Callers trigger remainCount, then observe count for
 * the result.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.MemberRecommandBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp

class InviteFriendRepository : BaseResposity() {

    val count = MutableLiveData<MemberRecommandBean?>()

    fun remainCount() {
        val map = CommonArrayMap().getMap()
        val observable = getApiService().remainCount(PreferenceWarp.userId, map)
        add(observable, object : BaseSubscribe<MemberRecommandBean, BaseResponse<MemberRecommandBean>>() {
            // Failure overwrites count with null, so observers must treat null as no data rather
            // than keep the previous value.
            override fun error(str: String, code: Int) {
                count.value = null
            }

            override fun success(t: BaseResponse<MemberRecommandBean>) {
                count.value = t.data
            }
        })
    }

}
