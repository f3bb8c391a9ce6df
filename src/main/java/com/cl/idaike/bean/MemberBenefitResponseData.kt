/*
 * Holds four mutable strings, split into normal and VIP values for loans and cards.
 */
package com.cl.idaike.bean

data class MemberBenefitResponseData(
    var loanNormal:String? = "",
    var cardNormal:String? = "",
    var loanVip:String? = "",
    var cardVip:String? = ""
)
