/*
 * Fetches the academy data and the coupon popup list, publishing each result into its own
 * MutableLiveData. Each load method builds a CommonArrayMap of parameters and gets an observable
 * from apiService. It then registers that observable through add with a BaseSubscribe that stores
 * response.data on success and null on error. AcademyModel maps these fields, so observers see the
 * outcome of the latest finished request for each list.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.AcademyContent
import com.cl.idaike.bean.AcademyContentBean
import com.cl.idaike.bean.AcademyTypeBean
import com.cl.idaike.bean.AcademyTypeListBean
import com.cl.idaike.bean.CouponsListBean
import com.cl.idaike.bean.FindBannerBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

//创作圈
class AcademyRepository : BaseResposity() {

    //创作圈-分类标题
    val type = MutableLiveData<List<AcademyTypeBean>>()

    //创作圈-文章
    val hot = MutableLiveData<List<AcademyContentBean>>()

    //创作圈-其它
    val other = MutableLiveData<List<AcademyContent>>()

    //创作圈-轮播
    val banner = MutableLiveData<List<FindBannerBean>>()

    //创作圈-分类
    val typeList = MutableLiveData<List<AcademyTypeListBean>>()

    //借款券使用弹窗
    val couponList = MutableLiveData<List<CouponsListBean>>()

    //借款券使用弹窗
    fun couponPop() {
        val param = CommonArrayMap()
        // compatibleVersions "1" is the only parameter this request sends.
        param.put("compatibleVersions", "1")
        // Parameters are printed before the request. academyBanner and academyTypeList skip this
        // step.
        printLog(param)
        val observable = apiService.couponPop(param.getMap())
        add(
            observable,
            object : BaseSubscribe<List<CouponsListBean>, BaseResponse<List<CouponsListBean>>>() {
                override fun error(msg: String, code: Int) {
                    // Null replaces any earlier list, so observers must treat null as the failure
                    // case instead of expecting stale data to remain.
                    couponList.value = null
                }

                override fun success(response: BaseResponse<List<CouponsListBean>>) {
                    // LiveData.value assignment must run on the main thread, so these callbacks
                    // have to be delivered there.
                    couponList.value = response.data
                }
            })
    }

    fun academyType() {
        val param = CommonArrayMap()
        printLog(param)
        val observable = apiService.academyType(param.getMap())
        add(
            observable,
            object : BaseSubscribe<List<AcademyTypeBean>, BaseResponse<List<AcademyTypeBean>>>() {
                override fun error(msg: String, code: Int) {
                    type.value = null
                }

                override fun success(response: BaseResponse<List<AcademyTypeBean>>) {
                    type.value = response.data
                }
            })
    }

    fun academyHot() {
        val param = CommonArrayMap()
        printLog(param)
        val observable = apiService.academyHot(param.getMap())
        add(
            observable,
            object :
                BaseSubscribe<List<AcademyContentBean>, BaseResponse<List<AcademyContentBean>>>() {
                override fun error(msg: String, code: Int) {
                    hot.value = null
                }

                override fun success(response: BaseResponse<List<AcademyContentBean>>) {
                    hot.value = response.data
                }
            })
    }

    fun academyOther() {
        val param = CommonArrayMap()
        printLog(param)
        val observable = apiService.academyOther(param.getMap())
        add(
            observable,
            object : BaseSubscribe<List<AcademyContent>, BaseResponse<List<AcademyContent>>>() {
                override fun error(msg: String, code: Int) {
                    other.value = null
                }

                override fun success(response: BaseResponse<List<AcademyContent>>) {
                    other.value = response.data
                }
            })
    }

    fun academyBanner() {
        val param = CommonArrayMap()
        //轮播位置
        param.put("bannerPosition", 2)
        val observable = apiService.findBanner(param.getMap())
        add(
            observable,
            object : BaseSubscribe<List<FindBannerBean>, BaseResponse<List<FindBannerBean>>>() {
                override fun error(msg: String, code: Int) {
                    banner.value = null
                }

                override fun success(response: BaseResponse<List<FindBannerBean>>) {
                    banner.value = response.data
                }
            })
    }

    /**
     * The parameter type shadows the type field, so this method writes only typeList and leaves
     * the category titles untouched.
     */
    fun academyTypeList(type: String) {
        val param = CommonArrayMap()
        param.put("type", type)
        val observable = apiService.academyTypeList(param.getMap())
        add(
            observable,
            object :
                BaseSubscribe<List<AcademyTypeListBean>, BaseResponse<List<AcademyTypeListBean>>>() {
                override fun error(msg: String, code: Int) {
                    typeList.value = null
                }

                override fun success(response: BaseResponse<List<AcademyTypeListBean>>) {
                    typeList.value = response.data
                }
            })
    }
}
