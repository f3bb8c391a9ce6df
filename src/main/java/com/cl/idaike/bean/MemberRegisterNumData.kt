/*
 * Holds a mutable invite count starting at zero, plus two nullable string fields.
 */
package com.cl.idaike.bean

data class MemberRegisterNumData(
    var inviteCount:Int = 0,
    var isTried:String? = "",
    var isQualified:String? = ""
)
