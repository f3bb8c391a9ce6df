/*
 * A province entry whose list of cities defaults to null, not empty.
 */
package com.cl.idaike.bean

data class LoanProvince(
        val areaId:String?="",
        val areaName:String?="",
        val children:List<LoanCity>?=null
)
