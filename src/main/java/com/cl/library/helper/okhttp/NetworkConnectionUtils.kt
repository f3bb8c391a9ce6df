package com.cl.library.helper.okhttp

import android.content.Context
import android.net.ConnectivityManager

object NetworkConnectionUtils {
    /** Whether the device's active network is connected right now. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
