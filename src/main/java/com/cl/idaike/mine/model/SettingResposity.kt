/*
 * Runs the settings-screen requests and local cache work, and publishes each outcome into its own
 * MutableLiveData field, which SettingModel re-exposes. A network call builds a parameter map,
 * gets an observable from apiService and hands it to add() with a BaseSubscribe. On success that
 * subscriber writes the response body, and on error it writes null, so observers treat null as
 * failure. Cache size and cache clearing skip the network and run through the RxJava dispatch
 * helpers. Values are set with LiveData.setValue, which requires the main thread.
 */
package com.cl.idaike.mine.model

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.ImageResponseBean
import com.cl.idaike.bean.SettingData
import com.cl.idaike.bean.VersionCheckData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.library.utils.AppUtils
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.GlideCacheUtil
import com.cl.library.utils.LogUtil
import com.cl.library.utils.MyDataCleanManager
import com.cj.util.ToastUtils
import com.example.library.extentions.dispatchDefault
import com.example.library.extentions.dispatcherMainToMain

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SettingResposity : BaseResposity() {
    val mineData = MutableLiveData<ImageResponseBean>()
    val cacheSize = MutableLiveData<String>()
    val settingData = MutableLiveData<SettingData>()
    val version = MutableLiveData<VersionCheckData>()
    val bindWechat = MutableLiveData<String>()

    fun uploadHeadImage(file: File) {
        var map = CommonArrayMap()
        // Holds the multipart file parts keyed by header text; only the single icon entry is
        // added.
        var rbody = ArrayMap<String, RequestBody>()
        // the key carries the multipart filename for the "icon" part
        rbody["icon\"; filename=\"" + file.absolutePath] = file.asRequestBody("image/*".toMediaTypeOrNull());
        val observable = apiService.uploadUserHead(map.map, rbody)
        add(observable, object : BaseSubscribe<ImageResponseBean, BaseResponse<ImageResponseBean>>() {
            override fun error(str: String, code: Int) {
                LogUtil.i("gdasgasdsdgsadgas","error  "+str+"   "+code)
                // Null tells headState observers that the upload failed; the error text and code
                // are only logged, not shown.
                mineData.value = null
            }

            override fun success(data: BaseResponse<ImageResponseBean>) {
                LogUtil.i("gdasgasdsdgsadgas","success")
                mineData.value = data.data
            }
        })
    }

    fun settingData() {
        var map = CommonArrayMap()
        val observable = apiService.settingData(map.map)
        add(observable, object : BaseSubscribe<SettingData, BaseResponse<SettingData>>() {
            override fun error(str: String, code: Int) {
                // Failure shows no toast here, unlike bindWechat and updateVersion; observers only
                // see null.
                settingData.value = null
            }

            override fun success(data: BaseResponse<SettingData>) {
                settingData.value = data.data
            }
        })
    }

    fun bindWechat(code: String) {
        var map = CommonArrayMap()
        map.put("code", code)
        val observable = apiService.bindwx(map.map)
        add(observable, object : BaseSubscribe<String, BaseResponse<String>>() {
            // Inside this callback, code is the error code and shadows the bindWechat argument of
            // the same name.
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                bindWechat.value = null
            }

            override fun success(data: BaseResponse<String>) {
                // A fixed message is shown, and the posted value is the server's data string.
                ToastUtils.showToast("\u7ed1\u5b9a\u6210\u529f")
                bindWechat.value = data.data
            }
        })
    }


    fun caculateCacheSize() {
        // just(1) supplies one emission so that the size lookup runs inside the chain under
        // dispatchDefault; the 1 itself is ignored.
        Observable.just(1).map {
            MyDataCleanManager.getTotalCacheSize();
        }.dispatchDefault().subscribeBy(onNext = {
            cacheSize.value = it
        })
    }

    fun clearCache() {
        // The steps run in order: clearAllCache, then the Glide clear, then cacheSize is set. Each
        // step's return value is dropped.
        Observable.just(1).map {
            MyDataCleanManager.clearAllCache()
        }.dispatchDefault().map {
            //清理glide
            GlideCacheUtil.getInstance().clearImageAllCache(AppUtils.getContext())
        }.dispatcherMainToMain().subscribeBy(onNext = {
            cacheSize.value = "0M"
        })
    }

    fun updateVersion() {
        var map = CommonArrayMap();
        // The installed version code goes out as versionNum, and whatever comes back is stored in
        // version as-is.
        map.put("versionNum", DevicesUtil.getVersionCode())
        val observable = apiService.updateVersion(map.map)
        add(observable, object : BaseSubscribe<VersionCheckData, BaseResponse<VersionCheckData>>() {
            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                version.value = null
            }

            override fun success(data: BaseResponse<VersionCheckData>) {
                version.value = data.data
            }
        })
    }
}
