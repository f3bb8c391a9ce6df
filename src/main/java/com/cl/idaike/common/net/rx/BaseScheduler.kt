/*
 * Shifts RxJava streams between two fixed schedulers: subscription and upstream work run on the
 * subscribe-on scheduler, while emissions, errors and completion arrive on the observe-on
 * scheduler. Each concrete subclass picks the pair in its constructor call. One instance can be
 * passed to compose() on an Observable, Single, Maybe, Completable or Flowable alike. Completable
 * ignores T, so any type argument works for it.
 */
package com.cl.idaike.common.net.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

import org.reactivestreams.Publisher

/**
 * BaseScheduler class.
 *
 * 父类线程处理
 *
 */

abstract class BaseScheduler<T> protected constructor(
    private val subscribeOnScheduler: Scheduler,
    private val observeOnScheduler: Scheduler) :
    ObservableTransformer<T, T>, SingleTransformer<T, T>,
    MaybeTransformer<T, T>, CompletableTransformer, FlowableTransformer<T, T> {

    /**
     * subscribeOn comes before observeOn, so only the delivery hop moves to the second scheduler;
     * the source still starts on the first.
     */
    override fun apply(upstream:Completable): CompletableSource {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream:Flowable<T>): Publisher<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream:Maybe<T>): MaybeSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream:Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream:Single<T>): SingleSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }
}
