/*
 * Wraps a response body so every read counts bytes and turns them into a percentage for a
 * listener. Progress only moves as the consumer reads the body, and the listener is looked up once
 * at construction.
 */
package com.cl.library.glide

import android.util.Log
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressResponseBody(private val originResponseBody: ResponseBody, url: String) : ResponseBody() {
    private val bufferedSource: BufferedSource
    /**
     * Captured once at construction, so a removeListener call made after this point does not stop
     * the callbacks.
     */
    private var mListener: OnProgressChangeListener? = ProgressInterceptor.getListener(url)
    override fun contentType(): MediaType? {
        return originResponseBody.contentType()
    }

    override fun contentLength(): Long {
        return originResponseBody.contentLength()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    init {
        // The source is wrapped and buffered once, and source() returns this same instance on
        // every call.
        bufferedSource = (object : ForwardingSource(originResponseBody.source()) {
            private var totalBytesRead = 0L
            private var currentProgress = 0
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead == -1L) {
                    // At end of stream the total becomes the content length, so a known length
                    // finishes at 100. An unknown length of -1 makes the total -1, and progress
                    // does not change.
                    totalBytesRead = this@ProgressResponseBody.contentLength()
                } else {
                    totalBytesRead += bytesRead
                }
                // 500 of 2000 bytes gives 25; an unknown length of -1 keeps the current progress.
                val contentLength = this@ProgressResponseBody.contentLength()
                val progress = if (contentLength > 0) (totalBytesRead * 100.0f / contentLength).toInt() else currentProgress
                Log.e(TAG, "download progress: $progress")
                // The listener is called only when the percentage changes. For example, reads
                // taking 2000 bytes from 1% to 1% report nothing.
                if (progress != currentProgress) {
                    currentProgress = progress
                    if (mListener != null) {
                        mListener!!.onProgress(currentProgress)
                    }
                }
                if (totalBytesRead == this@ProgressResponseBody.contentLength()) {
                    // Dropping the listener once all bytes are counted stops any further report
                    // for this body.
                    mListener = null
                }
                return bytesRead
            }
        }).buffer()
    }

    companion object {
        private val TAG = ProgressResponseBody::class.java.simpleName
    }
}
