/*
 * A poster with a scheme and a flag that defaults to false.
 */
package com.cl.idaike.bean

data class LoanRecommand(
        val posterUrl:String?="",
        val canExcute:Boolean?=false,
        val scheme:String?=""
)
