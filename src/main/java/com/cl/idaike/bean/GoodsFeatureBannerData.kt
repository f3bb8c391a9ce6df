package com.cl.idaike.bean

/**
 * All fields are non-null with no defaults, so every value must be given at construction.
 */
data class GoodsFeatureBannerData(
    //id
    var id:String,
    //图片
    var bannerImg:String,
    //短链接
    var shortUrl:String
)
