/*
 * Four integer pay-type values; when not set, pay_type_wx and pay_type_zfb default to 1 and the
 * other two to 0.
 */
package com.cl.idaike.bean

data class PayTypeResponseData(
        var pay_type: Int = 0,
        var pay_type_wx: Int = 1,
        var pay_type_zfb: Int = 1,
        var pay_type_yqb: Int = 0
)
