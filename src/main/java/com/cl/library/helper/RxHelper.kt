/*
 * Gives Observables a compose step that subscribes upstream on the io scheduler and delivers
 * emissions on the Android main thread.
 */
package com.cl.library.helper

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxHelper {
    /** 上游在 io 线程执行，结果回到主线程 */
    fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
