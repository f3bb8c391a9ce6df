/*
 * Exposes the coupon repository's LiveData to the UI and forwards each request to it unchanged.
 * The mapped states are identity transforms, so they carry exactly what the repository posts,
 * including null on failure.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CouponModel(val resposity: CouponRepository) : ViewModel() {
    /**
     * Several coupon list requests post to the same source, so this state shows whichever response
     * arrived last.
     */
    val couponListState = Transformations.map(resposity.couponList) {
        it
    }!!

    val receiverState = Transformations.map(resposity.receiver) {
        it
    }!!
    fun couponPop() {
        resposity.couponPop()
    }

    fun videoDetailCoupon(groupId: String) {
        resposity.videoDetailCoupon(groupId)
    }

    fun myCouponList() {
        resposity.myCouponList()
    }

    val loanProvinceState = Transformations.map(resposity.loanProvince) {
        it
    }!!
    fun orderPageCoupon(groupId: String) {
        resposity.orderPageCoupon(groupId)
    }

    fun receiveCoupon(couponId: String) {
        resposity.receiveCoupon(couponId)
    }


    fun getCityDict() {
        resposity.getCityDict()
    }


}
