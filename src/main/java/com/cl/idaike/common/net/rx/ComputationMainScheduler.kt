/*
 * Runs upstream on the computation pool and delivers on the Android main thread; the private
 * constructor allows creation only inside this class.
 */
package com.cl.idaike.common.net.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ComputationMainScheduler<T> private constructor() :
    BaseScheduler<T>(Schedulers.computation(), AndroidSchedulers.mainThread())
