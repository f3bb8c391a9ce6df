/*
 * Holds three mutable strings, cid2, cid1 and cid1Name, each defaulting to empty.
 */
package com.cl.idaike.bean

data class CategoryInfoBean (
        var cid2:String="",
        var cid1:String="",
        var cid1Name:String=""
)
