/*
 * Gives repositories the Retrofit service and turns their Observables into subscriptions that call
 * a BaseSubscribe: onNext for each value, onError on failure, complete at the end. Every
 * subscription goes into a CompositeDisposable, the repository's own unless another is passed, so
 * disposing it cancels the requests held in it.
 */
package com.cl.idaike.common.net

import com.cl.idaike.common.net.api.ApiService
import com.cl.idaike.common.net.rx.BaseSubscribe
import com.cl.idaike.common.net.rx.SchedulerUtils
import com.cl.library.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * 数据仓库基类：请求在 io 线程执行，结果在主线程交给 BaseSubscribe
 */
open class BaseResposity {

    val compositeDisposable = CompositeDisposable()

    /**
     * JvmName renames this getter so it does not clash on the JVM with the explicit
     * getApiService() below. Both return RetrofitManager.service.
     */
    @get:JvmName("apiService")
    val apiService: ApiService
        get() = RetrofitManager.service

    fun getApiService(): ApiService = RetrofitManager.service

    /**
     * 订阅放入 disposable（默认 compositeDisposable），由其统一取消
     */
    fun <R, T : BaseResponse<R>> add(
        observable: Observable<T>,
        subscriber: BaseSubscribe<R, T>,
        disposable: CompositeDisposable = compositeDisposable
    ) {
        disposable.add(
            observable.compose(SchedulerUtils.ioToMain<T>())
                .subscribe({ subscriber.onNext(it) }, { subscriber.onError(it) }, { subscriber.complete() })
        )
    }

    //打印请求参数
    fun printLog(params: CommonArrayMap) {
        LogUtil.i("params", params.getMap().toString())
    }
}
