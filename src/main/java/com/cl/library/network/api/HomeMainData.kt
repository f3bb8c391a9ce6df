/*
 * Aggregates home sections; every field is nullable, so callers must null-check each section
 * before use.
 */
package com.cl.library.network.api

data class HomeMainData(
    val openList: List<HomeOpenBean>?,
    val miniList: List<HomeMiniBean>?,
    val bannerList: List<HomeBannerBean>?,
    val subscribeInfo: HomeSubBean?,
    val liveContent: LiveContentBean?,
    val page: HomePageBean?,
    val kingKongList: List<HomeMiniBean>?,
)
