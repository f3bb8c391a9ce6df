/*
 * Sends analytics events through one shared BaseVM instance held in the companion object.
 * buryingPoint builds a parameter map with a fixed channel, the stored user id and the app
 * version, then posts it with vm.launch. The error block is empty, so a failed send is dropped.
 */
package com.cl.idaike.util

import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.BaseVM
import com.cl.library.network.launch
import com.cl.library.utils.CommonArrayMap
import com.cl.library.utils.DevicesUtil

class BuryingPointManager : BaseVM() {
    companion object {

        /**
         * A single instance for the whole process, not tied to any lifecycle owner.
         */
        var vm: BuryingPointManager = BuryingPointManager();

        /*埋点接口
        name 埋点名称
        key 类别
        type模块右侧索引（进入页面为0，其余为1）
        bizId 事件类型值
        */
        fun buryingPoint(
            name: String = "",
            key: String = "",
            type: Int,
            moduleType: Int,
            bizId: Int? = 0
        ) {
            val element = CommonArrayMap();
            element.put("name", name)
            element.put("channel", 1) //区分产品 1:蓝经纪
            element.put("key", key)
            element.put("type", type)
            element.put("moduleType", moduleType)
            // bizId defaults to 0, so it is sent unless the caller passes null.
            if (bizId != null) {
                element.put("bizId", bizId)
            }
            // The user id is read from storage on each call, so it reflects the current login.
            element.put("userId", MMKVUtil.decodeString(MMKVConstant.userId))
            val versionName = DevicesUtil.getVersionName()
            element.put("version", versionName)
            vm.launch({
                vm.post(vm.request().buryingPoint(element.map), true)
            }, {
                //埋点失败不处理
            })
        }
    }
}
