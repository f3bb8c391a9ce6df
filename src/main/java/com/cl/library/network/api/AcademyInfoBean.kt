/*
 * Groups the academy home screen sections; every section is nullable, so each one needs a null
 * check before use.
 */
package com.cl.library.network.api

data class AcademyInfoBean(
    val zhibo: AcademyZhiBean?,
    val headLinesList: HeadLinesList?,
    val vipBanner: VipBannerBean?,
    val titleConfig: TitleConfigBean?,
    val bannerList: List<BannerListBean>?,
    val iconList: List<IconListBean>?
)
