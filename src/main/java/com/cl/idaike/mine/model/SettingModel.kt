/*
 * Exposes the settings screen's data to the UI as read-only LiveData and forwards each user action
 * to SettingResposity. Every state field is an identity map over one of the repository's
 * MutableLiveData, so a result goes from repository callback to LiveData to observer unchanged.
 * When a repository request fails, a null value reaches observers.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.ImageResponseBean
import com.cl.idaike.bean.SettingData
import com.cl.idaike.bean.VersionCheckData

import java.io.File

class SettingModel(val resposity: SettingResposity) : ViewModel() {
    /**
     * Transformations.map only listens to its source while it has an active observer, so the UI
     * must observe this field to receive the upload result.
     */
    val headState: LiveData<ImageResponseBean> = Transformations.map(resposity.mineData) { it }
    val cacheState: LiveData<String> = Transformations.map(resposity.cacheSize) { it }
    val versionState: LiveData<VersionCheckData> = Transformations.map(resposity.version) { it }
    val settingState: LiveData<SettingData> = Transformations.map(resposity.settingData) { it }
    val bindState: LiveData<String> = Transformations.map(resposity.bindWechat) { it }

    fun uploadHeadImage(file: File) {
        resposity.uploadHeadImage(file)
    }

    fun settingData() {
        resposity.settingData()
    }

    fun bindWx(code: String) {
        resposity.bindWechat(code)
    }

    fun caculateCacheSize() {
        resposity.caculateCacheSize()
    }

    fun clearCache() {
        resposity.clearCache()
    }

    fun updateVersion() {
        resposity.updateVersion()
    }
}
