/*
 * Sets up process-wide services: attachBaseContext installs MultiDex before onCreate runs, then
 * onCreate initializes MMKV storage, Umeng analytics and push, and finally preloads a WebView.
 */
package com.cl.idaike

import android.content.Context

import androidx.multidex.MultiDex

import com.cj.util.app.GlobalApplication
import com.cl.idaike.util.UmengManage
import com.cl.idaike.webview.utils.PreloadWebview
import com.tencent.mmkv.MMKV

class App : GlobalApplication() {

    companion object {
        /**
         * Process-wide flag starting false; nothing in this class reads or sets it.
         */
        var hadMainActivity: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        UmengManage.initUmeng(this)
        UmengManage.initPush(this)
        PreloadWebview.getInstance().preload()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
