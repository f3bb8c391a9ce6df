package com.cl.library.network.api

/**
 * 启动广告
 */
data class LaunchAds(
    var check: Int? = 0,
    var id: Int,
    var scheme: String,
    var bannerUrl: String
)
