/*
 * Holds a count that defaults to zero and a nullable URL that defaults to empty.
 */
package com.cl.idaike.bean

data class MemberRecommandBean(
    val count:Int = 0,
    val url:String? = ""
)
