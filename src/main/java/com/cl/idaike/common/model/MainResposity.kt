/*
 * Runs the version check and the unread-count request with empty parameter maps and stores each
 * result in its own MutableLiveData, which MainModel passes on to views. Both subscriptions go
 * through add, so they are kept in the repository's compositeDisposable.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.MutableLiveData

import com.cl.idaike.bean.VersionCheckData
import com.cl.idaike.common.net.BaseResponse
import com.cl.idaike.common.net.BaseResposity
import com.cl.idaike.common.net.CommonArrayMap
import com.cl.idaike.common.net.rx.BaseSubscribe

/**
 * 版本检查与未读消息数
 */
class MainResposity : BaseResposity() {

    val version = MutableLiveData<VersionCheckData>()
    val readCount = MutableLiveData<Int>()

    fun updateVersion() {
        add(apiService.updateVersion(CommonArrayMap().map), object : BaseSubscribe<VersionCheckData, BaseResponse<VersionCheckData>>() {
            override fun error(message: String, code: Int) {
                version.value = null
            }

            override fun success(t: BaseResponse<VersionCheckData>) {
                version.value = t.data
            }
        })
    }

    fun unreadCount() {
        add(apiService.msgNotRead(CommonArrayMap().map), object : BaseSubscribe<Int, BaseResponse<Int>>() {
            override fun error(message: String, code: Int) {
                // readCount is Int?, so a failure shows as null, distinct from a count of 0.
                readCount.value = null
            }

            override fun success(t: BaseResponse<Int>) {
                readCount.value = t.data
            }
        })
    }
}
