/*
 * Builds parameter maps for the ID-card requests and hands each observable, with a BaseSubscribe
 * callback, to the inherited add. It then publishes each outcome into one MutableLiveData per
 * request. Success stores t.data in most cases. Most failures show the error message as a toast
 * and store a sentinel (null, "" or "0"), which observers must read as the error case. A later
 * response overwrites an earlier one in the same field. saveImage and its LiveData are not
 * declared here and come from the BitmapSaveRespository base.
 */
package com.cl.idaike.find.model

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.IdcardInfoBean
import com.cl.idaike.bean.IdcardLinkResponse
import com.cl.idaike.bean.IdcardProdcutResponse
import com.cl.idaike.bean.SettingData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.home.model.BitmapSaveRespository
import com.cl.library.localdata.PreferenceWarp
import com.cj.util.ToastUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class IdcardMakeRespository : BitmapSaveRespository() {

    /**
     * Holds the last search result, and is set to null with no toast when the request fails.
     */
    val searchProduct = MutableLiveData<List<IdcardProdcutResponse>>()
    val links = MutableLiveData<IdcardLinkResponse>()
    val phone = MutableLiveData<String>()
    val idcardInfo = MutableLiveData<IdcardInfoBean>()
    /**
     * Shared by idcardInfoPut and idcardStylePut: "1" means the latest of either call succeeded,
     * and "0" means it failed.
     */
    val idcardInfoPut = MutableLiveData<String>()
    val bgs = MutableLiveData<List<String>>()
    /**
     * Holds the data string returned for the uploaded icon, or an empty string after a failure.
     */
    val uploadImg = MutableLiveData<String>()

    fun idcardProductSearch(keyword: String) {
        val hashMap = CommonArrayMap()
        // keyword is the only request-specific parameter, and the model has already dropped empty
        // keywords.
        hashMap.put("keyword", keyword)
        val observable = apiService.idcardProductSearch(hashMap.map)
        add(observable, object : BaseSubscribe<List<IdcardProdcutResponse>, BaseResponse<List<IdcardProdcutResponse>>>() {
            override fun success(t: BaseResponse<List<IdcardProdcutResponse>>) {
                searchProduct.value = t.data
            }

            override fun error(str: String, code: Int) {
                searchProduct.value = null
            }
        })
    }

    fun idcardLinks() {
        val hashMap = CommonArrayMap()
        // No request-specific keys are added; only what CommonArrayMap itself supplies is sent.
        val idcardLinks = apiService.idcardLinks(hashMap.map)
        add(idcardLinks, object : BaseSubscribe<IdcardLinkResponse, BaseResponse<IdcardLinkResponse>>() {
            override fun success(t: BaseResponse<IdcardLinkResponse>) {
                links.value = t.data
            }

            override fun error(str: String, code: Int) {
                ToastUtils.showToast(str)
                links.value = null
            }
        })
    }

    fun phoneData() {
        val map = CommonArrayMap()
        val observable = apiService.settingData(map.map)
        add(observable, object : BaseSubscribe<SettingData, BaseResponse<SettingData>>() {
            override fun success(t: BaseResponse<SettingData>) {
                // A null phone is stored as an empty string. The phone LiveData then receives ""
                // as a completion signal, and the number itself is kept only in
                // PreferenceWarp.phone.
                PreferenceWarp.phone = t.data.phone ?: ""
                phone.value = ""
            }

            // On failure neither the preference nor phone changes, so phoneState does not fire.
            override fun error(str: String, code: Int) {
            }

        })

    }

    fun idcardInfo() {
        val hashMap = CommonArrayMap()
        val observable = apiService.idcardInfo(hashMap.map)
        add(observable,
            object : BaseSubscribe<IdcardInfoBean, BaseResponse<IdcardInfoBean>>() {
                override fun success(t: BaseResponse<IdcardInfoBean>) {
                    idcardInfo.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    idcardInfo.value = null
                }
            })
    }

    fun idcardInfoPut(academic: String?, wechat: String, intro: String, type: Int, singleProductId: Int, qrCodeUrl: String) {
        val map = CommonArrayMap()
        // academic is the only value still nullable here and is sent as "" when null; the model
        // already defaulted the others.
        map.put("academic", academic ?: "")
        map.put("wechat", wechat)
        map.put("intro", intro)
        map.put("type", type)
        map.put("singleProductId", singleProductId)
        map.put("qrCodeUrl", qrCodeUrl)
        printLog(map)
        val observable = apiService.idcardInfoPut(map.map)
        add(
            observable,
            object : BaseSubscribe<Any, BaseResponse<Any>>() {
                override fun success(t: BaseResponse<Any>) {
                    idcardInfoPut.value = "1"
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    idcardInfoPut.value = "0"
                }
            })
    }

    fun idcardStylePut(styleIndex: Int, bgUrl: String?, icon: String?) {
        val map = CommonArrayMap()
        map.put("styleIndex", styleIndex)
        map.put("bgUrl", bgUrl ?: "")
        map.put("iconUrl", icon ?: "")
        // type is fixed at 1 for style updates, whereas idcardInfoPut sends the caller's type (0
        // when the model received null).
        map.put("type", 1)
        printLog(map)
        val observable = apiService.idcardStylePut(map.map)
        add(
            observable,
            object : BaseSubscribe<Any, BaseResponse<Any>>() {
                override fun success(t: BaseResponse<Any>) {
                    // Writes to the same idcardInfoPut field as the info save, so the value alone
                    // does not show which of the two calls finished.
                    idcardInfoPut.value = "1"
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    idcardInfoPut.value = "0"
                }
            })
    }

    fun uploadIdcardIcon(file: File?) {
        // Unlike the other requests this uses a map of RequestBody parts rather than a
        // CommonArrayMap.
        val hashMap = ArrayMap<String, RequestBody>()
        // With a null file the map stays empty and the request is still sent with no parts.
        file?.let {
            val requestBody =
                it.asRequestBody("image/*".toMediaTypeOrNull())
            // Multipart part key that also carries the upload file name
            hashMap["file\"; filename=\"" + it.name + ".jpg"] = requestBody
        }
        val observable = apiService.uploadIdcardIcon(hashMap)
        add(
            observable,
            object : BaseSubscribe<String, BaseResponse<String>>() {
                override fun success(t: BaseResponse<String>) {
                    uploadImg.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    // Failure stores "" rather than null, so an empty string marks a failed
                    // upload.
                    uploadImg.value = ""
                }
            })
    }


    fun getIdcardBg() {
        val hashMap = CommonArrayMap()
        val observable = apiService.getIdcardBg(hashMap.map)
        add(observable,
            object : BaseSubscribe<List<String>, BaseResponse<List<String>>>() {

                override fun success(t: BaseResponse<List<String>>) {
                    bgs.value = t.data
                }

                override fun error(str: String, code: Int) {
                    ToastUtils.showToast(str)
                    // The list becomes null after the toast, so observers see null as the failure
                    // case.
                    bgs.value = null
                }
            })
    }
}
