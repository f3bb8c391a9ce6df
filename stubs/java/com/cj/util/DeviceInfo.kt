// Stand-in for the top-level functions screenWidthF() and verCodeF() of com.cj.util (the maker's
// util library), which no registry here serves. Written from this project's callers
// (`import com.cj.util.screenWidthF` / `verCodeF`, called with no arguments): the screen width in
// pixels from the real display metrics, and the app's versionCode from PackageManager.
@file:JvmName("DeviceInfo")

package com.cj.util

import android.content.res.Resources
import android.os.Build
import com.cj.util.app.GlobalApplication

/** Width of the display in pixels, as a Float. */
fun screenWidthF(): Float {
    val resources = GlobalApplication.getContext()?.resources ?: Resources.getSystem()
    return resources.displayMetrics.widthPixels.toFloat()
}

/** The installed app's versionCode (0 before the application is attached). */
fun verCodeF(): Int {
    val context = GlobalApplication.getContext() ?: return 0
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
}
