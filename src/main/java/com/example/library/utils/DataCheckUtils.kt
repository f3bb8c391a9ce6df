/*
 * Each check shows a toast for the first rule that fails and returns false, so callers act only on
 * true.
 */
package com.example.library.utils

import com.cj.util.ToastUtils

/**
 * 登录输入校验，不通过时提示原因
 */
object DataCheckUtils {

    fun checkPhoneNum(phone: String): Boolean {
        if (phone.isEmpty()) {
            ToastUtils.showToast("请输入手机号")
            return false
        }
        // matches needs the whole string: exactly 11 digits, the first being 1.
        if (!phone.matches(Regex("1\\d{10}"))) {
            ToastUtils.showToast("请输入正确的手机号")
            return false
        }
        return true
    }

    fun checkVerifyCode(phone: String, verifyCode: String): Boolean {
        if (!checkPhoneNum(phone)) {
            return false
        }
        if (verifyCode.isEmpty()) {
            ToastUtils.showToast("请输入验证码")
            return false
        }
        return true
    }
}
