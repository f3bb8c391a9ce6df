package com.cl.library.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object ImageUtil {
    /** Writes the bitmap as a JPEG (quality 100) to path and returns that file. */
    @JvmStatic
    fun saveBitmapFile(bitmap: Bitmap, path: String): File {
        val file = File(path)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }
}
