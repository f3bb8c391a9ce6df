/*
 * Wraps each OkHttp response body in ProgressResponseBody so download progress can be reported.
 * Listeners live in a static map keyed by URL string, and ProgressResponseBody reads that map when
 * it is built. A listener therefore has to be added before its response passes through intercept.
 */
package com.cl.library.glide

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor : Interceptor {
    companion object {
        private val LISTENERS = ConcurrentHashMap<String, OnProgressChangeListener>()
        fun addListener(url: String, onProgressChangeListener: OnProgressChangeListener) {
            LISTENERS[url] = onProgressChangeListener
        }

        fun removeListener(url: String) {
            LISTENERS.remove(url)
        }

        fun getListener(url: String): OnProgressChangeListener? {
            return LISTENERS[url]
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // The lookup key is the full request URL text, query included, so the key used in
        // addListener has to match it exactly.
        val url = request.url.toString()
        val body = response.body
        return if (body != null) {
            response.newBuilder().body(ProgressResponseBody(body, url)).build()
        } else response
    }
}
