package com.cl.library.glide

/** Download progress of one image URL, as a whole percentage. */
interface OnProgressChangeListener {
    fun onProgress(progress: Int)
}
