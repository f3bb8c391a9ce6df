/*
 * Loads the combined video list for the mine screen with one request through apiService, posting
 * the list to videos on success, or toasting the server message and posting null on error.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.MineVideoBean
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cj.util.ToastUtils

//mine视频综合入口
class MineVideosResposity : BaseResposity() {
    /**
     * Null here means either a failed request or a success without data; the value alone does not
     * tell them apart.
     */
    val videos: MutableLiveData<List<MineVideoBean>?> = MutableLiveData()

    fun mineCombineVideos() {
        val mineCombineVideos = apiService.mineCombineVideos(CommonArrayMap().map)
        add(mineCombineVideos, object : BaseSubscribe<List<MineVideoBean>?, BaseResponse<List<MineVideoBean>?>>() {
            override fun success(t: BaseResponse<List<MineVideoBean>?>) {
                videos.setValue(t.data)
            }

            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                videos.setValue(null)
            }
        })
    }
}
