/*
 * Runs upstream on a new thread per subscription and delivers on the main thread; only this class
 * can call its private constructor.
 */
package com.cl.idaike.common.net.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewThreadMainScheduler<T> private constructor() :
    BaseScheduler<T>(Schedulers.newThread(), AndroidSchedulers.mainThread())
