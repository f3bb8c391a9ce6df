/*
 * Gives the UI one recommendation stream and starts the repository request that matches each share
 * type. recommandState mirrors the repository's recomandResponse unchanged, so every request
 * reports through it.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cl.idaike.bean.RecommandMoneyResponse

class OnekeyRecommandModel(val resposity: OnekeyRecommandRepository) : ViewModel() {
    val recommandState: LiveData<RecommandMoneyResponse> = Transformations.map(resposity.recomandResponse) { it }!!

    //type 0信用卡、1贷款、2金融 3、面相 4、推广 5 性格测试  6、健康测试,7,会员邀请
    fun dataList(type: String, id: String = "", vidId: String? = "") {
        // Types "5" and "6" share one endpoint and send test type "1" or "2". An unlisted type
        // starts no request and leaves recommandState as it was.
        when (type) {
            "0" -> resposity.creditResponse()
            "1" -> resposity.loanResponse()
            "2" -> resposity.goodsResponse()
            "3" -> resposity.faceResponse()
            "4" -> resposity.recommandResponse()
            "5" -> resposity.toolsTestResponse("1")
            "6" -> resposity.toolsTestResponse("2")
            "7" -> resposity.vipPost(vidId)
        }
    }
}
