package com.cl.idaike.mine.present

import android.app.Activity
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.yalantis.ucrop.UCrop

import java.io.File

class SettingPresent(val str1: String, val str2: String) {

    @Throws(Exception::class)
    fun cropPhoto(activity: Activity, str: String) {
        val uriCorpped: Uri?
        val file = File(str)
        // From Android N, handing a file URI to another activity throws, so a content URI is used
        // there.
        val uriAvatar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // This authority must match the provider declared in the manifest; a file outside its
            // paths throws IllegalArgumentException.
            FileProvider.getUriForFile(
                activity,
                "com.cl.idaike.FileProvider",
                file
            ) else Uri.fromFile(file)
        // The timestamp gives each crop its own file in the cache.
        val destinationFile = File(activity.cacheDir, "${System.currentTimeMillis()}cropped.png")

        uriCorpped = Uri.fromFile(destinationFile)
        // Square crop, at most 300 by 300. The result comes back through the activity's
        // onActivityResult.
        UCrop.of(uriAvatar, uriCorpped)
            .withAspectRatio(9f, 9f)
            .withMaxResultSize(300, 300)
            .start(activity)

    }

}
