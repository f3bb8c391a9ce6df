/*
 * Wraps each observer so it fires only while pending is set, and setValue sets pending before
 * dispatching.
 */
package com.cl.idaike.common.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只分发一次的 LiveData：每次 setValue 后的值只交给观察者一次，新的观察者收不到旧值
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * There is one flag for all observers. The first wrapper to run clears it, so with two
     * observers only one receives each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
