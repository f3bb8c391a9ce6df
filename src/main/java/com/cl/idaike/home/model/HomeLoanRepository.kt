/*
 * Sends the loan list, loan category and recommendation requests and publishes each result, or
 * null on error, to its own MutableLiveData, which HomeLoanModel maps to observable states. The
 * network plumbing (apiService, add, printLog) and firstPush are inherited from
 * HomeFirstPushRepository.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.LoanListBean
import com.cl.idaike.bean.LoanRecommand
import com.cl.idaike.bean.LoanTagsBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class HomeLoanRepository : HomeFirstPushRepository() {

    val productList = MutableLiveData<List<LoanListBean>>()
    val loanRecommnad = MutableLiveData<LoanRecommand>()
    val tags = MutableLiveData<List<LoanTagsBean>>()


   /**
    * localArea defaults to an empty string and is always put into the map, so the key is sent even
    * when no area was chosen. id is passed to loanList as its own argument, outside the map.
    */
   fun dataList(id: String,localArea:String="") {
        val map = CommonArrayMap()
        map.put("localArea", localArea)
        printLog(map)
        val response = apiService.loanList(id,map.map)
        add(
            response,
            object : BaseSubscribe<List<LoanListBean>, BaseResponse<List<LoanListBean>>>() {
                override fun success(t: BaseResponse<List<LoanListBean>>) {
                    productList.value = t.data
                }

                override fun error(str: String, code: Int) {
                    // An error replaces the list with null instead of keeping the previous one, so
                    // observers must handle null.
                    productList.value = null
                }

            })
    }

    fun loanCategory() {
        var map = CommonArrayMap()
        // The category request always carries type "1".
        map.put("type", "1")
        val response = apiService.loanCategory(map.map)
        add(
            response,
            object : BaseSubscribe<List<LoanTagsBean>, BaseResponse<List<LoanTagsBean>>>() {
                override fun success(t: BaseResponse<List<LoanTagsBean>>) {
                    tags.value = t.data
                }

                override fun error(str: String, code: Int) {
                    tags.value = null
                }
            })
    }

    fun getStandard() {
        val map = CommonArrayMap()
        printLog(map)
        // Sent with an empty parameter map. The result goes to loanRecommnad, which HomeLoanModel
        // exposes as loanRecommnadState.
        val response = apiService.getStandard(map.map)
        add(response, object : BaseSubscribe<LoanRecommand, BaseResponse<LoanRecommand>>() {
            override fun success(t: BaseResponse<LoanRecommand>) {
                loanRecommnad.value = t.data
            }

            override fun error(str: String, code: Int) {
                loanRecommnad.value = null
            }

        })
    }
}
