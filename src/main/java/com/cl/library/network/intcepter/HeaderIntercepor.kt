package com.cl.library.network.intcepter

import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's token and userId (as stored at login) with every request; both are
 * "" when no one is signed in.
 */
class HeaderIntercepor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("token", MMKVUtil.decodeString(MMKVConstant.token))
            .header("userId", MMKVUtil.decodeString(MMKVConstant.userId))
            .build()
        return chain.proceed(request)
    }
}
