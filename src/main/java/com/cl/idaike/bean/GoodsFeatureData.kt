/*
 * Carries one nullable soleCount string, which is empty unless given.
 */
package com.cl.idaike.bean

data class GoodsFeatureData(
    val soleCount:String?="",
)
