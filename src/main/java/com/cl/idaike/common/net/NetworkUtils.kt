/*
 * Answers network and SIM questions from the ConnectivityManager and TelephonyManager system
 * services, branching on API level 26 for the data switch and the SIM count.
 */
package com.cl.idaike.common.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.cl.library.utils.AppUtils

/**
 * 网络、sim 卡状态
 */
@Suppress("DEPRECATION")
object NetworkUtils {

    private fun connectivity(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun telephony(context: Context) =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /** 当前网络类型："WIFI"、"MOBILE" 等，无网络时为 "NONE" */
    fun getNetworkState(): String {
        // Unlike the other methods, this one takes the context from AppUtils, so callers pass
        // none.
        val info = connectivity(AppUtils.getContext()).activeNetworkInfo
        return if (info == null || !info.isConnected) "NONE" else info.typeName
    }

    /** 移动数据开关是否打开 */
    fun getDataEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= 26) {
            telephony(context).isDataEnabled
        } else {
            // Below API 26 the global mobile_data setting is read. If it is missing, the default 1
            // counts as enabled.
            Settings.Global.getInt(context.contentResolver, "mobile_data", 1) == 1
        }
    }

    /** 可用（已就绪）的 sim 卡数量 */
    fun getAvailableSimCardCount(context: Context): Int {
        val tm = telephony(context)
        if (Build.VERSION.SDK_INT < 26) {
            // Before API 26 only the single SIM state is read, so at most one card is counted.
            return if (tm.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
        }
        // Counts slots whose state is READY. For example, phoneCount 2 with only slot 1 ready
        // gives 1.
        return (0 until tm.phoneCount).count { tm.getSimState(it) == TelephonyManager.SIM_STATE_READY }
    }

    fun isWifiConnected(context: Context): Boolean {
        val info = connectivity(context).activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
