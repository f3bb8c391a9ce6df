/*
 * Serves as the ViewModel for the face-to-face binding screen. Every action method passes straight
 * to FaceTofaceRepository, and the four state fields mirror that repository's LiveData unchanged,
 * so the screen observes results without holding the repository. It also builds the agreement hint
 * text, with a colored, clickable range that reports taps through Callback.
 */
package com.cl.idaike.find.model

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.R
import com.cl.library.utils.ResourcesUtils

/**
 * 面对面send
 */
class FaceTofaceModel(val resposity: FaceTofaceRepository) : ViewModel() {

    /**
     * An identity map: values pass through as they are, and the source is observed only while this
     * LiveData has an active observer.
     */
    val registerState = Transformations.map(resposity.register) { it -> it }

    val bindSuccessState = Transformations.map(resposity.bindSuccess) { it -> it }

    val verifyState = Transformations.map(resposity.verify) { it -> it }
    val secondState = Transformations.map(resposity.second) { it -> it }

    /**
     *@Description
     *@Parameters
     * phone 手机号
     * verifyCode 验证码
     * wxNum 微信
     * sharePhone 被分享的手机号
     *@Return
     **/
    fun faceToFaceBind(phone: String, verifyCode: String, wxNum: String = "", sharePhone: String) {
        resposity.faceToFaceBind(phone, verifyCode, wxNum, sharePhone)
    }

    fun register(account: String) {
        resposity.checkIsRegister(account)
    }

    fun verifyCode(account: String) {
        resposity.verifyCode(account)
    }

    fun startVerify() {
        resposity.statrVerify()
    }

    /**
     * Characters 7 through 16 of the string resource receive both the color and the click, so the
     * string must be at least 17 characters long or setSpan throws. The default ClickableSpan
     * underline is switched off.
     */
    fun initXieyiSpan(callback: FaceTofaceModel.Callback?): SpannableString {
        var result = ResourcesUtils.getString(R.string.hint_face_toface_xieyi)
        var span = SpannableString(result)
        var colorSpan = ForegroundColorSpan(ResourcesUtils.parseColor("#4DADFF"))
        var click = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                //点击立即注册
                callback?.register()
            }
        }
        span.setSpan(colorSpan, 7, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(click, 7, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return span

    }

    interface Callback {
        fun register()
    }


}
