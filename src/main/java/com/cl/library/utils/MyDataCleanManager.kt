package com.cl.library.utils

import java.io.File
import java.util.Locale

/**
 * The app's cache: its internal and external cache folders (which also hold the image caches).
 */
object MyDataCleanManager {

    private fun cacheDirs(): List<File> {
        val context = AppUtils.getContext()
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    /** Total size in megabytes, e.g. "12.5M", or "0M" when empty. */
    fun getTotalCacheSize(): String {
        val bytes = cacheDirs().sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        return MathUtil.removeInvalidZero(String.format(Locale.ROOT, "%.2f", bytes / 1024f / 1024f)) + "M"
    }

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    fun clearAllCache() {
        cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
