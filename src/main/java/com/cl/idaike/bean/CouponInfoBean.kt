/*
 * Data holder wrapping a nullable, reassignable list of CoupleListBean entries.
 */
package com.cl.idaike.bean

data class CouponInfoBean(
    var couponList: List<CoupleListBean>?
) {
}
