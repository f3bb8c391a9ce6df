/*
 * A mutable record of quota, link and discount strings, all required since none has a default.
 */
package com.cl.idaike.bean

data class CoupleListBean(var quota: String, var link: String, var discount: String)
