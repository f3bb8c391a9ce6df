/*
 * Wraps the newbie-guide network calls behind LiveData fields. Each request method builds a
 * CommonArrayMap of parameters, hands the API observable to add() from BaseResposity, and writes
 * the outcome to one of three MutableLiveData fields. post and productPost both write the same
 * response field, so whichever request finishes last decides its value. downImages reuses an image
 * already saved under a name hashed from the URL and user id, or downloads it, then reports the
 * local path through singleImage. translateShortLink publishes nothing and only puts a link on the
 * clipboard.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.MutableLiveData
import com.cl.idaike.bean.NewerGuidePostResponse
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.RetrofitManager
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.localdata.PreferenceWarp
import com.cj.util.ClipBoardUtils
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cl.idaike.find.present.DownLoadPresent
import com.cl.library.utils.LogUtil
import com.cj.util.MD5Utils
import com.cl.library.utils.SdCardUtils
import com.cj.util.ToastUtils
import com.example.library.extentions.dispatcherNewThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NewerGuidePostRepository : BaseResposity() {
    /**
     * Result of post or productPost; it is set to null when either request fails, so observers
     * must handle null.
     */
    val response = MutableLiveData<NewerGuidePostResponse>()
    /**
     * Data string from the mission-one check, or null when that request fails.
     */
    val missionOne = MutableLiveData<String>()
    /**
     * Local path of the image handled by downImages; an empty string is published when loading
     * fails.
     */
    val singleImage = MutableLiveData<String>()

    fun post() {
        val params = CommonArrayMap()
        // Fixed task id for this endpoint; productPost sends 2 to a different endpoint but reports
        // into the same response field.
        params.put("taskId", 1)
        LogUtil.i("gasdgdsagdsagasdgas", "copyLink   " + params.map)
        val observable = apiService.newerGuidePost(params.map)
        add(observable, object : BaseSubscribe<NewerGuidePostResponse, BaseResponse<NewerGuidePostResponse>>() {
            override fun error(str: String, code: Int) {
                response.value = null
            }

            override fun success(t: BaseResponse<NewerGuidePostResponse>) {
                response.value = t.data
            }
        })
    }

    fun productPost() {
        val params = CommonArrayMap()
        params.put("taskId", 2)
        LogUtil.i("gasdgdsagdsagasdgas", "copyLink   " + params.map)
        val observable = apiService.newerGuideproductPost(params.map)
        add(observable, object : BaseSubscribe<NewerGuidePostResponse, BaseResponse<NewerGuidePostResponse>>() {
            override fun error(str: String, code: Int) {
                response.value = null
            }

            override fun success(t: BaseResponse<NewerGuidePostResponse>) {
                response.value = t.data
            }
        })
    }

    /**
     * 下载图片
     */
    fun downImages(image: String) {
        // Reuse the cached file when present, otherwise download it
        val flowable = Observable.just(image).flatMap {
            // The cache name is the MD5 of the URL joined with the user id, plus .png. The same
            // URL is therefore stored once per user, and a repeat call for the same URL and user
            // finds the saved file.
            val file = SdCardUtils.createImageExist(MD5Utils.getMD5(it + PreferenceWarp.getUserId()) + ".png")
            if (file != null && file.exists()) {
                LogUtil.i("Gdsagasdgasdga", "1111111111")
                Observable.just(file.absolutePath)
            } else {
                LogUtil.i("Gdsagasdgasdga", "22222222222")
                // When no saved file exists, the response body is written through
                // DownLoadPresent.DownloadImage into that file, and the String it returns is
                // emitted as the path.
                return@flatMap RetrofitManager.serviceDownImage.downloadFile(it).map { responseBody ->
                    return@map DownLoadPresent.DownloadImage(responseBody, file)
                }
            }
        }
        flowable.dispatcherNewThread().subscribe(object : Observer<String> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(data: String) {
                // Cached and freshly downloaded paths both go through the same save-success notice
                // before they are published.
                DownLoadImageUtilsCopy.showSaveSuccess(data)
                singleImage.value = data
            }

            override fun onError(e: Throwable) {
                singleImage.value = ""
            }
        })
    }

    /**
     * 查询任务一是否完成
     */
    fun missionOneFinish(type: String) {
        val params = CommonArrayMap()
        // Translates the caller's type to the value the server expects: "1" sends 0 and "2" sends
        // 1. Any other value sends the request with no type parameter.
        when (type) {
            "1" -> params.put("type", "0")
            "2" -> params.put("type", "1")
        }
        LogUtil.i("gasdgdsagdsagasdgas", "copyLink   " + params.map)
        val observable = apiService.checkFinishMissionone(params.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                missionOne.value = null
            }

            override fun success(t: BaseResponse<String>) {
                missionOne.value = t.data
            }
        })
    }

    fun translateShortLink(longUrl: String) {
        val params = CommonArrayMap()
        params.put("longUrl", longUrl)
        // On failure the server message is shown in a toast and the original long URL is copied
        // instead, so the user still gets a usable link.
        add(apiService.changeToShort(params.map), object : BaseSubscribe<String, BaseResponse<String>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                ClipBoardUtils.clipboardCopyText(longUrl)
            }

            override fun success(t: BaseResponse<String>) {
                ClipBoardUtils.clipboardCopyText(t.data)
            }
        })
    }
}
