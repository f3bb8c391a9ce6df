/*
 * Loads academy home data, course lists, short-video pages and whale-circle pages, and publishes
 * each result to its own LiveData for observers. Every fetch method builds its parameters in a
 * CommonArrayMap, passes map.map to the matching request() endpoint through post inside launch,
 * and stores the result from the block. On failure the error lambda stores null instead, so
 * observers see null both for a failed load and for a null response.
 */
package com.cl.idaike.vm

import androidx.lifecycle.MutableLiveData
import com.cl.library.network.BaseVM
import com.cl.library.network.api.AcademyInfoBean
import com.cl.library.network.api.CourseBean
import com.cl.library.network.api.ShortVideoPage
import com.cl.library.network.api.WhaleCirclePage
import com.cl.library.network.launch
import com.cl.library.utils.CommonArrayMap
import com.cl.library.utils.LogUtil

class BusinessVM : BaseVM() {

    val academyInfo = MutableLiveData<AcademyInfoBean?>()

    /**
     * This is the only fetch that logs the error message, under the http_net tag; the others only
     * clear their LiveData.
     */
    fun academyInfo() {
        val map = CommonArrayMap()
        launch(
            block = {
                val data = post(request().getSchoolHomeData(map.map), true)
                academyInfo.value = data
            },
            error = {
                academyInfo.value = null
                LogUtil.i("http_net", it.message)
            }
        )
    }

    val courseList = MutableLiveData<List<CourseBean>?>()

    fun getHomeCourseList(type: Int) {
        val map = CommonArrayMap()
        // mobileStatus is always 1 next to the caller's type, so type 2 sends {type=2,
        // mobileStatus=1}.
        map.put("type", type)
        map.put("mobileStatus", 1)
        launch(
            block = {
                val data = post(request().getHomeCourseList(map.map), true)
                courseList.value = data
            },
            error = {
                courseList.value = null

            }
        )
    }

    val shortVideoList = MutableLiveData<ShortVideoPage?>()

    /**
     * 获取短视频列表
     */
    fun getShortVideoList(pageNum: Int, pageSize: Int = 10) {
        val map = CommonArrayMap()
        //当前页码
        map.put("pageNum", pageNum)
        // pageSize defaults to 10, so getShortVideoList(3) asks for page 3 with 10 items; each
        // call replaces the previous page in shortVideoList rather than adding to it.
        map.put("pageSize", pageSize)
        launch(
            block = {
                val data = post(request().getShortVideoList(map.map), true)
                shortVideoList.value = data
            },
            error = {
                shortVideoList.value = null

            }
        )
    }

    val whaleCircleList = MutableLiveData<WhaleCirclePage?>()

    /**
     * 获取鲸圈列表
     */
    fun getWhaleCircleList(pageNum: Int, pageSize: Int = 10) {
        val map = CommonArrayMap()
        //当前页码
        map.put("pageNum", pageNum)
        map.put("pageSize", pageSize)
        launch(
            block = {
                val data = post(request().getWhaleCircleList(map.map), true)
                whaleCircleList.value = data
            },
            error = {
                whaleCircleList.value = null

            }
        )
    }


}
