/*
 * Copies each outgoing request with a token header read from PreferenceWarp at that moment.
 * header() replaces any token header already on the request.
 */
package com.cl.idaike.common.net

import com.cl.library.localdata.PreferenceWarp
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求带上登录保存的 token（未登录时为 ""）
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("token", PreferenceWarp.token)
            .build()
        return chain.proceed(request)
    }
}
