/*
 * Returns a fresh IoMainScheduler on each call, typed for the caller's stream.
 */
package com.cl.idaike.common.net.rx

object SchedulerUtils {
    fun <T> ioToMain(): IoMainScheduler<T> {
        return IoMainScheduler()
    }
}
