/*
 * Issues the coupon and city dictionary requests and publishes their results in three LiveData
 * fields. Four list requests share couponList, each posting the response data on success and null
 * on error, so an observer only sees the latest one to finish. Claiming a coupon reports through
 * receiver as a fixed string after a toast, and the city dictionary fills loanProvince. Each
 * request builds a CommonArrayMap of parameters and hands the API observable with its subscriber
 * to add.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.CouponsListBean
import com.cl.idaike.bean.LoanProvince
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

class CouponRepository : BaseResposity() {
    /**
     * Shared by every coupon list request; null means the last request to finish failed.
     */
    val couponList = MutableLiveData<List<CouponsListBean>?>()

    /**
     * Filled only by getCityDict, with null after an error.
     */
    val loanProvince = MutableLiveData<List<LoanProvince>?>()

    /**
     * Only "success" or "error" is posted, each after a toast showing the server message or the
     * error text.
     */
    val receiver = MutableLiveData<String?>()
    fun couponPop() {
        val params = CommonArrayMap()
        // Logs the parameter map, which has no fields added for this request.
        printLog(params)
        val popCoupon = apiService.couponPop(params.getMap())
        add(popCoupon, object : BaseSubscribe<List<CouponsListBean>, BaseResponse<List<CouponsListBean>>>() {
            override fun success(t: BaseResponse<List<CouponsListBean>>) {
                couponList.value = t.data
            }

            override fun error(str: String, type: Int) {
                couponList.value = null
            }

        })
    }


    fun videoDetailCoupon(groupId: String) {
        val params = CommonArrayMap()
        // The group id is the only parameter this request sends.
        params.put("groupId", groupId)
        printLog(params)
        val videoDetailCoupon = apiService.videoDetailCoupon(params.getMap())
        add(
            videoDetailCoupon,
            object : BaseSubscribe<List<CouponsListBean>, BaseResponse<List<CouponsListBean>>>() {
                override fun success(t: BaseResponse<List<CouponsListBean>>) {
                    couponList.value = t.data
                }

                override fun error(str: String, type: Int) {
                    couponList.value = null
                }
            })

    }


    fun myCouponList() {
        val params = CommonArrayMap()
        // Unlike the other requests, the parameter map is not logged here.
        val myCouponList = apiService.myCouponList(params.getMap())
        add(myCouponList, object : BaseSubscribe<List<CouponsListBean>, BaseResponse<List<CouponsListBean>>>() {
            override fun success(t: BaseResponse<List<CouponsListBean>>) {
                couponList.value = t.data
            }

            override fun error(str: String, type: Int) {
                couponList.value = null
            }
        })
    }


    fun orderPageCoupon(groupId: String) {
        val params = CommonArrayMap()
        params.put("groupId", groupId)
        printLog(params)
        // Sends the same groupId key as videoDetailCoupon, but to a different endpoint.
        val orderPageCoupon = apiService.orderPageCoupon(params.getMap())
        add(orderPageCoupon, object : BaseSubscribe<List<CouponsListBean>, BaseResponse<List<CouponsListBean>>>() {
            override fun success(t: BaseResponse<List<CouponsListBean>>) {
                couponList.value = t.data
            }


            override fun error(str: String, type: Int) {
                couponList.value = null
            }
        })

    }

    fun receiveCoupon(couponId: String) {
        val params = CommonArrayMap()
        params.put("couponId", couponId)
        // The response body is typed Any because only its message and the outcome are used.
        val orderPageCoupon = apiService.receiveCoupon(params.getMap())
        add(orderPageCoupon, object : BaseSubscribe<Any, BaseResponse<Any>>() {
            override fun success(t: BaseResponse<Any>) {
                // On success the toast shows the server's message text.
                ToastUtils.showToast(t.message)
                receiver.value = "success"
            }


            override fun error(str: String, type: Int) {
                ToastUtils.showToast(str)
                receiver.value = "error"
            }
        })

    }

    fun getCityDict() {
        val createDict = CommonArrayMap()
        // No parameters are added before the dictionary request.
        printLog(createDict)
        val cityDict = apiService.getCityDict(createDict.getMap())
        add(cityDict, object : BaseSubscribe<List<LoanProvince>, BaseResponse<List<LoanProvince>>>() {
            override fun success(t: BaseResponse<List<LoanProvince>>) {
                loanProvince.value = t.data
            }


            override fun error(str: String, type: Int) {
                loanProvince.value = null
            }
        })
    }


}
