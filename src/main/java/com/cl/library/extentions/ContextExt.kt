/*
 * Adds Context helpers that put a plain-text URL on the system clipboard and read this app's
 * version name.
 */
package com.cl.library.extentions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager

fun Context.copyToClipBoard(url: String){
    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cmb.primaryClip = ClipData.newPlainText("url", url)
}

fun Context.getVersionName(): String{
    var versionName = ""
    try {
        // If the package lookup throws NameNotFoundException, the stack trace is printed and an
        // empty string is returned.
        versionName = packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace();
    }
    return versionName;
}
