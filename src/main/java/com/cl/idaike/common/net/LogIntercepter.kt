/*
 * Delegates every Interceptor call to an HttpLoggingInterceptor at BODY level that writes its
 * lines through LogUtil.
 */
package com.cl.idaike.common.net

import com.cl.library.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 打印网络请求、返回的完整内容
 */
class LogIntercepter : Interceptor by HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
    LogUtil.i("httplog", it)
}).setLevel(HttpLoggingInterceptor.Level.BODY)
