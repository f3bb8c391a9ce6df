/*
 * Fetches share material for each one-key recommendation type. It converts each differently shaped
 * server reply into a RecommandMoneyResponse posted on recomandResponse. Each method builds its
 * parameters, passes the observable to add() from BaseResposity, and sets the LiveData to null on
 * failure. All seven methods write the same field, so overlapping requests overwrite each other
 * and observers see only the last reply. Where this class builds RecommandMoneyResponse itself,
 * the arguments run: link, null, title, description, icon, poster list.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData
import com.cl.idaike.bean.CommonOneKeyShareBean
import com.cl.idaike.bean.OneKeyRecommnadLoan
import com.cl.idaike.bean.RecommandMoneyBean
import com.cl.idaike.bean.RecommandMoneyResponse
import com.cl.idaike.bean.SumSaiResponseData
import com.cl.idaike.bean.ToolsTestResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp

class OnekeyRecommandRepository : BaseResposity() {

    /**
     * Shared result for every request type; null means the most recent request failed.
     */
    val recomandResponse = MutableLiveData<RecommandMoneyResponse>()
    fun creditResponse() {
        val userId = PreferenceWarp.getUserId()
        val params = CommonArrayMap()
        // The user id is passed as its own argument alongside an empty parameter map;
        // loanResponse, goodsResponse and recommandResponse follow the same pattern.
        val observable = apiService.creditOnekey(userId, params.map)
        add(observable, object : BaseSubscribe<OneKeyRecommnadLoan, BaseResponse<OneKeyRecommnadLoan>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null
            }

            override fun success(t: BaseResponse<OneKeyRecommnadLoan>) {
                // Publishes only when postUrlList and its content are both non-null. Otherwise the
                // LiveData keeps its previous value, so observers get no signal for such a reply.
                t.data.postUrlList?.content?.let {
                    recomandResponse.value = RecommandMoneyResponse(it.recommendUrl, null, it.title, it.desc, it.productIcon, t.data.postUrlList.postUrlList)
                }
            }
        })
    }

    fun loanResponse() {
        val userId = PreferenceWarp.getUserId()
        val params = CommonArrayMap()
        val observable = apiService.loanOnekey(userId, params.map)
        add(observable, object : BaseSubscribe<OneKeyRecommnadLoan, BaseResponse<OneKeyRecommnadLoan>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null
            }

            override fun success(t: BaseResponse<OneKeyRecommnadLoan>) {
                // Same rule as creditResponse: a reply without postUrlList content leaves the
                // LiveData unchanged.
                t.data.postUrlList?.content?.let {
                    recomandResponse.value = RecommandMoneyResponse(it.recommendUrl, null, it.title, it.desc, it.productIcon, t.data.postUrlList.postUrlList)
                }
            }
        })
    }

    fun goodsResponse() {
        val userId = PreferenceWarp.getUserId()
        val params = CommonArrayMap()
        val observable = apiService.goodsOnekey(userId, params.map)
        add(observable, object : BaseSubscribe<OneKeyRecommnadLoan, BaseResponse<OneKeyRecommnadLoan>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null
            }

            override fun success(t: BaseResponse<OneKeyRecommnadLoan>) {
                // Same rule again: nothing is published unless postUrlList and its content are
                // present.
                t.data.postUrlList?.content?.let {
                    recomandResponse.value = RecommandMoneyResponse(it.recommendUrl, null, it.title, it.desc, it.productIcon, t.data.postUrlList.postUrlList)
                }
            }
        })
    }

    fun faceResponse() {
        val userId = PreferenceWarp.getUserId()
        val params = CommonArrayMap()
        // Unlike the three calls above, this endpoint takes the user id as the shareId parameter.
        params.put("shareId", userId)
        val observable = apiService.sumsaiQrcode(params.map)
        add(observable, object : BaseSubscribe<SumSaiResponseData, BaseResponse<SumSaiResponseData>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null
            }

            override fun success(t: BaseResponse<SumSaiResponseData>) {
                // The single poster URL is wrapped with "0" as the bean's second field, giving a
                // one-item poster list. The title and description passed below are fixed texts,
                // not server data.
                val postUrls = RecommandMoneyBean(t.data.poster, "0")
                recomandResponse.value = RecommandMoneyResponse(t.data.posterUrl, null, "面相", "准得可怕！人工智能与传统国学面相深度结合，比好友更懂你！！", t.data.icon, arrayListOf(postUrls))
            }
        })
    }

    fun recommandResponse() {
        val userId = PreferenceWarp.getUserId()
        val params = CommonArrayMap()
        val observable = apiService.recommandPost(userId, params.map)
        add(observable, object : BaseSubscribe<RecommandMoneyResponse, BaseResponse<RecommandMoneyResponse>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null
            }

            override fun success(t: BaseResponse<RecommandMoneyResponse>) {
                // This endpoint already returns RecommandMoneyResponse, so its data is published
                // as is.
                recomandResponse.value = t.data
            }
        })
    }

    fun toolsTestResponse(type: String) {
        val params = CommonArrayMap()
        params.put("type", type)
        val observable = apiService.toolsTestResponse(params.map)
        add(observable, object : BaseSubscribe<ToolsTestResponse, BaseResponse<ToolsTestResponse>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null
            }

            override fun success(t: BaseResponse<ToolsTestResponse>) {
                // bgUrl becomes the only poster and qrCodeUrl the main link, matching the shape
                // faceResponse builds.
                val postUrls = RecommandMoneyBean(t.data.bgUrl, "0")
                recomandResponse.value = RecommandMoneyResponse(t.data.qrCodeUrl, null, t.data.title, t.data.desc, t.data.logoUrl, arrayListOf(postUrls))
            }
        })
    }

    fun vipPost(vidId: String?) {
        val params = CommonArrayMap()
        // A null vidId is sent as an empty string, so the vidId key is present in every request.
        params.put("vidId", vidId ?: "")
        val observable = apiService.vipPost(params.map)
        add(observable, object : BaseSubscribe<CommonOneKeyShareBean, BaseResponse<CommonOneKeyShareBean>>() {
            override fun error(str: String, code: Int) {
                recomandResponse.value = null

            }

            override fun success(t: BaseResponse<CommonOneKeyShareBean>) {
                val listNew = arrayListOf<RecommandMoneyBean>()
                // Each spread_img becomes a poster with an empty second field. A null postList
                // yields an empty list rather than null.
                t.data.postList?.forEach {
                    listNew.add(RecommandMoneyBean(it.spread_img, ""))
                }
                recomandResponse.value = RecommandMoneyResponse(t.data.jumpUrl, null, t.data.title, t.data.desc, t.data.icon, listNew)
            }
        })
    }
}
