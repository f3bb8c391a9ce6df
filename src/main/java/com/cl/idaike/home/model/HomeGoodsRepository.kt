/*
 * Fetches goods categories with the request parameter type fixed to "2" and publishes the
 * resulting list in categorytList. On success the response data is stored, and on error null is
 * stored.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.GoodsCategoryBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

import java.util.ArrayList

class HomeGoodsRepository : BaseResposity() {

    /**
     * Typed as ArrayList to match the subscriber's type parameters; it holds null after a failed
     * request.
     */
    val categorytList: MutableLiveData<ArrayList<GoodsCategoryBean>> = MutableLiveData()

    /**
     * Each call starts a new request, and each reply sets the value when it arrives, so with
     * overlapping calls the reply that arrives last is the one kept.
     */
    fun goodCategory() {

        val map = CommonArrayMap().apply {
            put("type", "2")
        }
        val observable = apiService.goodsCategory(map.map)
        add(
            observable,
            object : BaseSubscribe<ArrayList<GoodsCategoryBean>, BaseResponse<ArrayList<GoodsCategoryBean>>>() {
                override fun success(t: BaseResponse<ArrayList<GoodsCategoryBean>>) {

                    categorytList.value = t.data
                }

                override fun error(str: String, code: Int) {
                    categorytList.value = null
                }


            })
    }
}
