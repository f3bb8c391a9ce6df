/*
 * Runs upstream on the io pool and delivers results on the Android main thread.
 */
package com.cl.idaike.common.net.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoMainScheduler<T> : BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
