/*
 * Runs upstream on the trampoline, which queues work on the subscribing thread, and delivers on
 * the main thread; the private constructor allows creation only inside this class.
 */
package com.cl.idaike.common.net.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TrampolineMainScheduler<T> private constructor() :
    BaseScheduler<T>(Schedulers.trampoline(), AndroidSchedulers.mainThread())
