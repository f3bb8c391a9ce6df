/*
 * Holds hadShopId, a nullable shopId and a url; none has a default.
 */
package com.cl.idaike.bean

data class JiuFuResponseData(
    val hadShopId:String,
    val shopId:String?,
    val url:String
)
