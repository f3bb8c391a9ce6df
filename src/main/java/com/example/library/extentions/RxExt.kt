package com.example.library.extentions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the io pool, results on the main thread. */
fun <T> Observable<T>.dispatchDefault(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Subscribes and delivers on the main thread. */
fun <T> Observable<T>.dispatcherMainToMain(): Observable<T> =
    subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())

/** Work on a new thread per subscription, results on the main thread. */
fun <T> Observable<T>.dispatcherNewThread(): Observable<T> =
    subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

@JvmName("dispatcherNewThreadOf")
fun <T> dispatcherNewThread(observable: Observable<T>): Observable<T> = observable.dispatcherNewThread()
