/*
 * Loads the credit card product list into productList. Because it extends HomeFirstPushRepository,
 * it also inherits firstPush and firstPushMoney, so a single instance serves both states of
 * HomeCreditModel.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

class HomeCreditRepository : HomeFirstPushRepository() {

    val productList: MutableLiveData<List<CreditListBean>> = MutableLiveData()

    fun dataList() {

        val observable = apiService.cardProducts(CommonArrayMap().map)
        add(
            observable,
            object : BaseSubscribe<List<CreditListBean>, BaseResponse<List<CreditListBean>>>() {
                override fun success(t: BaseResponse<List<CreditListBean>>) {
                    productList.value = t.data
                }

                override fun error(str: String, code: Int) {
                    // A failed load publishes null rather than an empty list, so observers must
                    // handle null.
                    productList.value = null
                }


            })

    }

}
