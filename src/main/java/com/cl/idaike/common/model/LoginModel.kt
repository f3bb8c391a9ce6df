/*
 * ViewModel for the login screen. It forwards code, one-key and token logins and verification-code
 * requests to LoginResposity, and exposes that repository's login, verify and second LiveData
 * read-only. It also builds the hint text with two clickable links that report back through
 * Callback.
 */
package com.cl.idaike.common.model

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.R
import com.cl.idaike.bean.LoginResponseData
import com.cl.library.utils.ResourcesUtils

/**
 * Defaults to a new LoginResposity when none is passed in.
 */
class LoginModel(val loginResposity: LoginResposity = LoginResposity()) : ViewModel() {

    val loginState: LiveData<LoginResponseData> =
        Transformations.map(loginResposity.login) { it }
    val verifyState: LiveData<String> = Transformations.map(loginResposity.verify) { it }
    val secondState: LiveData<Long> = Transformations.map(loginResposity.second) { it }

    fun login(account: String, code: String) {
        loginResposity.login(account, code)
    }

    fun loginOnkey(oneKeyParams: String) {
        loginResposity.loginOneKey(oneKeyParams)
    }

    fun verifyCode(account: String) {
        loginResposity.verifyCode(account)
    }

    fun startVerify() {
        loginResposity.statrVerify()
    }

    fun getToken(token: String) {
        loginResposity.wechatLogin(token)
    }

    /**
     * Both links use the color #4DADFF with underlines turned off. The string resource must be at
     * least 19 characters long, or setSpan throws.
     */
    fun initXieyiSpan(callback: Callback?): SpannableString? {
        val string: String = ResourcesUtils.getString(R.string.hint_register_xieyi)
        val sp1 = SpannableString(string)
        val foregroundSpan: ForegroundColorSpan =
            ForegroundColorSpan(ResourcesUtils.parseColor("#4DADFF"))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                callback?.register()
            }
        }
        // The first link covers characters 7 to 16, because end 17 is exclusive, and calls
        // register. For example, in a 30-character hint, characters 17 and 18 stay plain.
        sp1.setSpan(foregroundSpan, 7, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp1.setSpan(clickableSpan, 7, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                callback?.user()
            }
        }

        // The second link runs from 19 to the end and calls user; with 30 characters that is 19 to
        // 29.
        sp1.setSpan(ForegroundColorSpan(ResourcesUtils.parseColor("#4DADFF")), 19, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp1.setSpan(clickableSpan2, 19, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return sp1
    }

    /**
     * Receives clicks on the two links; a null callback makes them do nothing.
     */
    interface Callback {
        fun register()
        fun user()
    }
}
