/*
 * Runs the paged text-material search. It builds a request map from the key, the page number, a
 * fixed page size of 10 and the search type, then sends it with apiService.recommandText. The
 * response data is stored in material, or null on error.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.RecommandTextResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.LogUtil

class RecommandMaterialTextRepository : BaseMaterialRepository() {
    val material = MutableLiveData<RecommandTextResponse>()

    fun materialData(key: String, pageNum: Int, searchType: Int) {
        val map = CommonArrayMap()
        map.put("key", key)
        map.put("pageNum", pageNum)
        map.put("pageSize", 10)
        // searchType is sent as an Int; the model supplies 1 when its caller gives none.
        map.put("searchType", searchType)
        LogUtil.i("gdsagasdgasdgasdg", map.map.toString())
        add(
            apiService.recommandText(map.map),
            object :
                BaseSubscribe<RecommandTextResponse, BaseResponse<RecommandTextResponse>>() {
                // No toast is shown here, so a failed search reaches observers only as a null
                // value.
                override fun error(str: String, code: Int) {
                    material.value = null
                }

                override fun success(t: BaseResponse<RecommandTextResponse>) {
                    material.value = t.data
                }

            })
    }
}
