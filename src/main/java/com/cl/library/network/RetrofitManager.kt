/*
 * Builds the app's Retrofit clients on an OkHttp client with fixed timeouts, a header interceptor
 * and, in debug builds, full body logging. service uses a Gson-only Retrofit, while
 * serviceDownImage also adds the RxJava2 call adapter. Both are created once, on first access, so
 * app.server must be set before then.
 */
package com.cl.library.network

import com.cl.library.network.api.ApiService
import com.cl.library.network.intcepter.HeaderIntercepor
import com.cl.library.utils.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * description:retrofit网络请求管理
 */

object RetrofitManager {
    /**
     * The getters below build a new Retrofit and a new OkHttpClient on every read; the lazy
     * delegate means that happens only once per service.
     */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(ApiService::class.java) }
    val serviceDownImage: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofitDownImage.create(ApiService::class.java) }

    /** The server's address; the system property app.server (e.g. http://127.0.0.1:8765/) points the app at another one. */
    val baseUrl: String get() = System.getProperty("app.server")?.let { "${it}api/" } ?: "https://www.app.example/api/"
    private val retrofit: Retrofit
        get() = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * This is public and not lazy, so each direct read creates a fresh Retrofit and client.
     */
    val retrofitDownImage: Retrofit
        get() = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()

    private val okHttpClient: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(HeaderIntercepor())
            if (LogUtil.isDebug) {
                val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                    LogUtil.i("httplog", it)
                })
                // BODY logs headers and full request and response bodies through LogUtil under the
                // httplog tag.
                logInterceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(logInterceptor)
            }
            return builder.build()
        }

}
