/*
 * Mutable Alipay string and order number, both empty by default.
 */
package com.cl.idaike.bean

data class AliPayResponseData(var aliPay: String? = "",
                              var orderNo: String? = "")
