/*
 * Exposes the repository's six lists to the UI as read-only LiveData and forwards each load
 * request to the repository. Every map is an identity, so observers see exactly what the
 * repository last set, including null after a failed request. Each LiveData stays empty until its
 * matching load method is called.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.AcademyContent
import com.cl.idaike.bean.AcademyContentBean
import com.cl.idaike.bean.AcademyTypeBean
import com.cl.idaike.bean.AcademyTypeListBean
import com.cl.idaike.bean.CouponsListBean
import com.cl.idaike.bean.FindBannerBean

class AcademyModel(val resposity: AcademyRepository) : ViewModel() {

    //创作圈-分类标题
    val typeState: LiveData<List<AcademyTypeBean>> = Transformations.map(resposity.type) {
        it
    }

    //创作圈-文章
    val hotState: LiveData<List<AcademyContentBean>> = Transformations.map(resposity.hot) {
        it
    }

    //创作圈-其它
    val otherState: LiveData<List<AcademyContent>> = Transformations.map(resposity.other) {
        it
    }

    //创作圈-轮播
    val bannerState: LiveData<List<FindBannerBean>> = Transformations.map(resposity.banner) {
        it
    }

    //创作圈-分类
    val typeListState: LiveData<List<AcademyTypeListBean>> = Transformations.map(resposity.typeList) {
        it
    }

    //借款券使用弹窗
    val couponListState: LiveData<List<CouponsListBean>> = Transformations.map(resposity.couponList) {
        it
    }

    fun academyType() {
        resposity.academyType()
    }

    fun academyHot() {
        resposity.academyHot()
    }

    fun academyOther() {
        resposity.academyOther()
    }

    fun academyBanner() {
        resposity.academyBanner()
    }

    /**
     * The type string is sent unchanged as the request's type parameter. Results appear in
     * typeListState.
     */
    fun academyTypeList(type: String) {
        resposity.academyTypeList(type)
    }

    fun couponPop() {
        resposity.couponPop()
    }

}
