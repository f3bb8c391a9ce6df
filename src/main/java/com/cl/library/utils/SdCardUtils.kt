package com.cl.library.utils

import android.os.Environment
import java.io.File

/**
 * Names files on shared storage; none of these creates the file itself, only its folder.
 */
object SdCardUtils {

    private fun dir(type: String): File =
        Environment.getExternalStoragePublicDirectory(type).apply { mkdirs() }

    /** A saved image under Pictures; callers check exists() to reuse an earlier download. */
    fun createImageExist(name: String): File = File(dir(Environment.DIRECTORY_PICTURES), name)

    /** A new photo in the camera album (DCIM). */
    fun createLoadAlumbeFile(name: String): File = File(dir(Environment.DIRECTORY_DCIM), name)

    /** A scratch file in the app's external cache, readable by apps it is shared to. */
    @JvmStatic
    fun createTempFile(name: String): File {
        val context = AppUtils.getContext()
        return File(context.externalCacheDir ?: context.cacheDir, name)
    }
}
