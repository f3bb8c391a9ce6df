package com.cl.library.network.api

/**
 * banner图
 */
data class BannerListBean(val bannerUrl:String, val scheme:String)
