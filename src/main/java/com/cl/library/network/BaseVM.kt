/*
 * Base ViewModel that hands out the shared API service and unwraps BaseResponse results. Code 200
 * yields data, code 20001 broadcasts a relogin event and yields null, and any other code can show
 * a toast with msg and then throws.
 */
package com.cl.library.network

import androidx.lifecycle.ViewModel
import com.cj.util.ToastUtils
import com.cl.library.network.api.ApiService
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 基础ViewModel类
 */

open class BaseVM : ViewModel() {
    /**
     * 单例请求
     */
    fun request(): ApiService {
        return RetrofitManager.service
    }

    /**
     * 当用户想走序列化处理后，调用该方法
     */
    fun <T> post(response: BaseResponse<T>, show: Boolean = false): T? {
        if (response.code == 200) return response.data
        return when {
            response.code == 20001 -> {
                // 重新登录
                LiveEventBus.get<Any>("relogin").post(true)
                null
            }
            else -> {
                if (show) ToastUtils.showToast(response.msg)
                // This throws Error, not Exception, so catch (e: Exception) misses it; inside
                // ViewModel.launch it reaches the error callback. For example, code 500 throws
                // Error("500").
                throw Error("${response.code}")
            }
        }
    }

    /**
     * 当用户想自己处理代码码后，调用该方法
     */
    fun <T> postNoHandler(response: BaseResponse<T>, show: Boolean = false): BaseResponse<T> {
        if (show && response.code != 200) ToastUtils.showToast(response.msg)
        return response
    }

    /**
     * Receiver forms of post and postNoHandler, as in request().x(map).post(true).
     */
    @JvmName("postResponse")
    fun <T> BaseResponse<T>.post(show: Boolean = false): T? = post(this, show)

    /**
     * JvmName keeps these extensions from clashing with the two-argument members, which compile to
     * the same JVM signature.
     */
    @JvmName("postResponseNoHandler")
    fun <T> BaseResponse<T>.postNoHandler(show: Boolean = false): BaseResponse<T> = postNoHandler(this, show)
}
