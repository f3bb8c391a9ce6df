/*
 * Runs upstream on the shared single-thread scheduler and delivers on the main thread; the private
 * constructor is reachable only inside this class.
 */
package com.cl.idaike.common.net.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SingleMainScheduler<T> private constructor() :
    BaseScheduler<T>(Schedulers.single(), AndroidSchedulers.mainThread())
