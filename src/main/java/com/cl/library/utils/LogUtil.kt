package com.cl.library.utils

import android.content.pm.ApplicationInfo
import android.util.Log
import com.cj.util.app.GlobalApplication

object LogUtil {
    /**
     * True when the installed app is debuggable. Logs from i() and the HTTP body log are written
     * only then.
     */
    val isDebug: Boolean
        get() = GlobalApplication.getContext()?.applicationInfo
            ?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false

    @JvmStatic
    fun i(tag: String, msg: String?) {
        if (isDebug) Log.i(tag, msg.toString())
    }
}
