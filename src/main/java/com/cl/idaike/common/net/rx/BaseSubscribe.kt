/*
 * Routes each BaseResponse by its code to one hook; subclasses supply success and error, and may
 * override the other hooks.
 */
package com.cl.idaike.common.net.rx

import com.cl.idaike.common.net.BaseResponse
import com.cl.library.constant.BusMessage

import org.greenrobot.eventbus.EventBus

/**
 * BaseSubscribe class.
 *
 * 请求数据后结果判断和处理
 *
 */

abstract class BaseSubscribe<R, T : BaseResponse<R>> {
    abstract fun success(t: T)

    abstract fun error(message: String, code: Int = -1)

    open fun reLogin(message: String) {
        EventBus.getDefault().post(
            BusMessage(34)
        )
    }

    open fun bindPhone(t: T) {}

    open fun complete() {}

    /**
     * Example: code 0 calls success, 8888 calls bindPhone, 11111 calls reLogin, and 500 gives
     * error(message, 500).
     */
    fun onNext(t: T) {
        when (t.code) {
            0 -> {
                success(t)
            }
            8888 -> {
                bindPhone(t)
            }
            11111 -> {
                reLogin(t.message)
            }
            else -> error(t.message, t.code)
        }
    }

    /**
     * Uses the default code -1; a null message becomes the text "null".
     */
    fun onError(t: Throwable) {
        error(t.message.toString())
    }
}
