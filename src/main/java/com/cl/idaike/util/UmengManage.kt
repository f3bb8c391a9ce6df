/*
 * Wraps Umeng setup. initUmeng initialises the SDK with the app key, channel, phone device type
 * and message secret held in constants. initPush registers the device for push and logs either the
 * device token or the failure code and description.
 */
package com.cl.idaike.util

import android.content.Context
import com.cl.library.utils.LogUtil
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * 友盟初始化与推送注册
 */
object UmengManage {

    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private const val UMENG_CHANNEL = "umeng"

    fun initUmeng(context: Context) {
        UMConfigure.init(context, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET)
    }

    /**
     * 注册推送，成功后才能按别名(userId)推送，别名由MainActivity设置
     */
    fun initPush(context: Context) {
        // Results arrive only through the callback and are logged; nothing is stored.
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                LogUtil.i("umengPush", "register success $deviceToken")
            }

            override fun onFailure(code: String?, desc: String?) {
                LogUtil.i("umengPush", "register failure $code $desc")
            }
        })
    }
}
