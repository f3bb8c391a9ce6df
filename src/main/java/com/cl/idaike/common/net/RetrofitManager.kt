/*
 * Creates ApiService implementations through Retrofit, using RxJava2 call adaptation and Gson
 * conversion, with ApiDefine.BASE_URL as the base. Both public services are built lazily, once
 * each, under a lock. Each build reads a getter that assembles a new Retrofit, and that getter in
 * turn reads a getter that assembles a new OkHttpClient.
 */
package com.cl.idaike.common.net

import com.cl.idaike.common.net.api.ApiDefine
import com.cl.idaike.common.net.api.ApiService
import com.cl.library.utils.LogUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

//Retrofit管理class
// 单例模式
object RetrofitManager {

    // 单例：获取单例对象
    val service by lazy (LazyThreadSafetyMode.SYNCHRONIZED ){
        retrofit.create(ApiService::class.java)
    }

    /**
     * Built exactly like service, but through its own getter, so it gets its own Retrofit and
     * OkHttpClient instead of sharing the first service's.
     */
    val serviceDownImage by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        retrofitDownImage.create(ApiService::class.java)
    }

    private val retrofit: Retrofit
        // 创建配置Retrofit参数
        get() = Retrofit.Builder()
            .baseUrl(ApiDefine.BASE_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private val retrofitDownImage: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(ApiDefine.BASE_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()


    private val okHttpClient: OkHttpClient
        get() {
            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(20, TimeUnit.SECONDS)
            okHttpClientBuilder.retryOnConnectionFailure(true)
            // OkHttp runs application interceptors in the order they are added, so the logger,
            // added last, sees each request after the header and token steps have run.
            okHttpClientBuilder.addInterceptor(HeaderInterceptor())
            okHttpClientBuilder.addInterceptor(TokenInterceptor())
            if (LogUtil.isDebug) {
                okHttpClientBuilder.addInterceptor(LogIntercepter()) //打印网络请求log
            }
            return okHttpClientBuilder.build()
        }

}
