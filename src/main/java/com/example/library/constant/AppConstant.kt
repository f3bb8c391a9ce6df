/*
 * Two compile-time string constants, inlined into every place that reads them.
 */
package com.example.library.constant

/**
 * 一键登录 SDK 的应用标识（填入自己申请的值）
 */
object AppConstant {
    const val appId = "YOUR_ONEKEY_LOGIN_APP_ID"
    const val appKey = "YOUR_ONEKEY_LOGIN_APP_KEY"
}
