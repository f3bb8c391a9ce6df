/*
 * Launches work in viewModelScope with a per-call exception handler that forwards failures to
 * error, and runs onComplete once the block ends.
 */
package com.cl.library.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 简要描述：拓展函数 launch，在viewModelScope中启动协程执行[block]。
 * 未捕获的异常交给[error]处理，协程结束（无论成功或失败）时调用[onComplete]。
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    val customCoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            error.invoke(exception)
        }
    }
    // The handler receives failures because it is installed on a root launch in viewModelScope.
    // Cancellation is not passed to it, though onComplete still runs.
    this.viewModelScope.launch(customCoroutineExceptionHandler) {
        try {
            block()
        } finally {
            // This runs on success, failure or cancellation. On failure it runs before error.
            onComplete()
        }
    }
}
