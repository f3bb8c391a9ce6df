/*
 * Sends one of three post requests and publishes every outcome to the single response LiveData, so
 * observers see whichever call finished last. On success it stores a CreditNorPost. Credit and
 * loan posts take it straight from the server, while video posts assemble it from a VideoPostBean.
 * Any error stores null, which observers must treat as failure.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CreditNorPost
import com.cl.idaike.bean.PostShareBean
import com.cl.idaike.bean.VideoPostBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp

import io.reactivex.Observable

class ProductPostRepository : BaseResposity() {

    /**
     * Shared by all three requests; null means the latest request to finish failed.
     */
    val response = MutableLiveData<CreditNorPost>()

    fun creditPost(bankId: String) {
        // Unlike videoPost, the ids go as separate arguments, with the user id read from
        // PreferenceWarp, next to the common parameter map.
        val observable = getApiService()
            .creditPost(bankId, PreferenceWarp.getUserId(), CommonArrayMap().map)
        add(
            observable,
            object : BaseSubscribe<CreditNorPost, BaseResponse<CreditNorPost>>() {
                override fun success(t: BaseResponse<CreditNorPost>) {
                    response.value = t.data
                }

                override fun error(str: String, code: Int) {
                    response.value = null
                }

            })
    }

    /**
     * Same flow as creditPost but on the loan endpoint; ProductPostModel routes types "1" and "2"
     * here.
     */
    fun loanPost(bankId: String) {
        val observable = getApiService()
            .loanPost(bankId, PreferenceWarp.getUserId(), CommonArrayMap().map)
        add(
            observable,
            object : BaseSubscribe<CreditNorPost, BaseResponse<CreditNorPost>>() {
                override fun success(t: BaseResponse<CreditNorPost>) {
                    response.value = t.data
                }

                override fun error(str: String, code: Int) {
                    response.value = null
                }

            })
    }

    fun videoPost(groupId: String) {

        // groupId travels inside the map rather than as a separate argument.
        val map = CommonArrayMap()
        map.put("groupId",groupId)
        val observable: Observable<BaseResponse<VideoPostBean>> = getApiService()
            .videoPost(map.map)
        add(
            observable,
            object : BaseSubscribe<VideoPostBean, BaseResponse<VideoPostBean>>() {
                override fun success(t: BaseResponse<VideoPostBean>) {
                    // The share bean takes name, desc, logo, jumpUrl in that order, while
                    // CreditNorPost below takes desc first, then name, jumpUrl, poster, so keep
                    // each order when editing.
                    var shareBean = PostShareBean(
                        t.data.content?.product_name,
                        t.data.content?.desc,
                        t.data.logo,
                        t.data.jumpUrl
                    )
                    response.value = CreditNorPost(
                        t.data.content?.desc,t.data.content?.product_name,t.data.jumpUrl,t.data.poster,shareBean
                    )
                }

                override fun error(str: String, code: Int) {
                    response.value = null
                }

            })
    }
}
