/*
 * Gives views read-only LiveData for the version check and the unread count, and forwards the
 * refresh calls to MainResposity, whose requests fill them.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.VersionCheckData

/**
 * 主页面：版本更新、未读消息数（MineFragment 与 MainActivity 共用同一实例）
 */
class MainModel(val resposity: MainResposity = MainResposity()) : ViewModel() {

    /**
     * The identity map only exposes the MutableLiveData as LiveData. It observes the source while
     * it has active observers.
     */
    val versionState: LiveData<VersionCheckData> = Transformations.map(resposity.version) { it }
    val readCountState: LiveData<Int> = Transformations.map(resposity.readCount) { it }

    fun updateVersion() {
        resposity.updateVersion()
    }

    fun unreadCount() {
        resposity.unreadCount()
    }
}
