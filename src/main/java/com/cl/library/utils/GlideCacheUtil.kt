package com.cl.library.utils

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide

class GlideCacheUtil private constructor() {

    /**
     * Clears Glide's disk cache and, when called on the main thread, its memory cache. Glide
     * allows the disk clear only off the main thread, so there it runs on a new thread.
     */
    fun clearImageAllCache(context: Context) {
        val glide = Glide.get(context)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
            Thread { glide.clearDiskCache() }.start()
        } else {
            glide.clearDiskCache()
        }
    }

    companion object {
        private val single by lazy { GlideCacheUtil() }

        @JvmStatic
        fun getInstance(): GlideCacheUtil = single
    }
}
