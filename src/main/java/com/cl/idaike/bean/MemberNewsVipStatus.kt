/*
 * Holds mutable VIP status strings, each nullable and empty by default.
 */
package com.cl.idaike.bean

data class MemberNewsVipStatus(
    var is_daili:String? = "",
    var deadline:String? = "",
    var vipTaskStatus:String? = "",
    var isTried:String? = ""
)
