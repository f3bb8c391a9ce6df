/*
 * Loads profile-screen data through request() calls inside launch and publishes each result to its
 * own LiveData for observers. Every loader except getAppIconType sets its LiveData to null in the
 * second block passed to launch, and the loaders share no state, so they can be called in any
 * order.
 */
package com.cl.idaike.vm

import androidx.lifecycle.MutableLiveData
import com.cl.library.network.BaseVM
import com.cl.library.network.launch
import com.cl.library.network.api.CardBean
import com.cl.library.network.api.PlateInfo
import com.cl.library.network.api.ProfileTab
import com.cl.library.network.api.TabBean
import com.cl.library.network.api.WSActivityBanner
import com.cl.library.utils.CommonArrayMap
import kotlinx.coroutines.async

class ProfileVM : BaseVM() {

    /**
     * 工作台工具
     */
    val tabs = MutableLiveData<List<TabBean>>()

    /**
     * 用户信息
     */
    val plateInfo = MutableLiveData<PlateInfo?>()

    /**
     * 活动内容落地页
     */
    var bannerInfo = MutableLiveData<List<WSActivityBanner>>()

    /**
     * 专属私教
     */
    var assistantImage = MutableLiveData<String>()

    /**
     * 获取icon类型
     */
    var typeIcons = MutableLiveData<List<TabBean>>()

    fun platUserInfo() {
        val params = CommonArrayMap()
        launch({
            val result = request().platUserInfo(params.map)
            this@ProfileVM.plateInfo.value = result.post(true)
        }, {
            plateInfo.value = null
        })
    }

    fun tabs() {
        launch({
            val params = CommonArrayMap()
            // Both requests start before either is awaited, so they run concurrently and the wait
            // is roughly the slower of the two.
            val asyncTools = async {
                request().getWorkStationTools(params.map).post<List<ProfileTab>>(true)
            }
            val asyncUnread = async {
                request().msgUnreadCount(params.map).post<CardBean>(false)
            }
            val tools = asyncTools.await()
            val unread = asyncUnread.await()
            // A missing unread result counts as zero.
            val count = unread?.count ?: 0
            val tabList = mutableListOf<TabBean>()
            tools?.forEach {
                // Each group adds a header entry that holds only its title, followed by its items,
                // so groups of 3 and 2 tools produce 7 entries.
                tabList.add(TabBean(0, 0, it.title, "", "", 0))
                it.list.forEach { t ->
                    t.message = count
                    tabList.add(t)
                }
            }
            tabs.value = tabList
        }, {
            tabs.value = null
        })
    }

    fun activityBanner() {
        launch({
            val result = request().wsActivityBannerUrl(CommonArrayMap().map).post<List<WSActivityBanner>>()
            bannerInfo.value = result
        }, {
            bannerInfo.value = null
        })
    }

    fun getAppIconType(type: String) {
        val params = CommonArrayMap()
        params["type"] = type
        launch({
            // The second block below is empty, so typeIcons keeps its previous value instead of
            // being cleared.
            val result = request().appGetTypeIcon(params.map).post<List<TabBean>>()
            typeIcons.value = result
        }, {

        })
    }

    fun exclusiveAssistant() {
        launch({
            val result = request().exclusiveAssistant(CommonArrayMap().map).post<String>()
            assistantImage.value = result
        }, {
            assistantImage.value = null
        })
    }
}
