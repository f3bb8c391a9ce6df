/*
 * Loads pages of text material for one of three keys: a bank id, a product id or a group id. Each
 * key has its own apiService call, and all three publish into the one material LiveData. Because
 * the three methods share that field, an observer cannot tell which request produced a value, and
 * the last response to arrive overwrites the others. Failures only set the field to null and show
 * no toast, unlike the post repository.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.RecommandTextResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil

class RecommandMaterialRepository : BaseMaterialRepository() {
    val material = MutableLiveData<RecommandTextResponse>()

    /**
     * The request map carries bankId, pageNum and a fixed pageSize of 10.
     */
    fun creditMaterial(pageNum: Int, bankId: String) {
        val map = CommonArrayMap()
        map.put("bankId", bankId)
        map.put("pageNum", pageNum)
        map.put("pageSize", 10)
        add(
            apiService.creditMaterial(map.map),
            object :
                BaseSubscribe<RecommandTextResponse, BaseResponse<RecommandTextResponse>>() {
                // The message and code are dropped, so null is the only failure signal observers
                // get.
                override fun error(str: String, code: Int) {
                    material.value = null
                }

                override fun success(t: BaseResponse<RecommandTextResponse>) {
                    material.value = t.data
                }

            })
    }

    /**
     * Same flow as creditMaterial, but the request is keyed by productId and sent through
     * loanMaterial.
     */
    fun loanMaterial(pageNum: Int, productId: String) {
        val map = CommonArrayMap()
        map.put("productId", productId)
        map.put("pageNum", pageNum)
        map.put("pageSize", 10)
        // The map is logged twice, once through the inherited printLog and once through LogUtil.
        printLog(map)
        LogUtil.i("gsadgasdgsadgsadg", map.map.toString())
        add(
            apiService.loanMaterial(map.map),
            object :
                BaseSubscribe<RecommandTextResponse, BaseResponse<RecommandTextResponse>>() {
                override fun error(str: String, code: Int) {
                    material.value = null
                }

                override fun success(t: BaseResponse<RecommandTextResponse>) {
                    material.value = t.data
                }

            })
    }

    /**
     * Same flow again, keyed by groupId and sent through groupMaterial.
     */
    fun groupMaterial(pageNum: Int, groupId: String) {
        val map = CommonArrayMap()
        map.put("groupId", groupId)
        map.put("pageNum", pageNum)
        map.put("pageSize", 10)
        LogUtil.i("gsadgasdgsadgsadg", map.map.toString())
        add(
            apiService.groupMaterial(map.map),
            object :
                BaseSubscribe<RecommandTextResponse, BaseResponse<RecommandTextResponse>>() {
                override fun error(str: String, code: Int) {
                    material.value = null
                }

                override fun success(t: BaseResponse<RecommandTextResponse>) {
                    material.value = t.data
                }

            })
    }
}
