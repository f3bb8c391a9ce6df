/*
 * Mutable banner record in which every field is a nullable string defaulting to empty.
 */
package com.cl.idaike.bean

data class FeatureBannerResponseData(

    // 主键ID
    var id: String? = "",

    // 图片地址
    var bannerImg: String? = "",

    var type: String? = "",

    // 跳转地址
    var shortUrl: String? = ""
)
