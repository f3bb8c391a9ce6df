/*
 * Binds a phone number to a login by asking for the phone, an image captcha and an SMS code. Text
 * watchers copy each field into shared string fields, then call smsVerify and loginState to switch
 * the two buttons on or off. The SMS button sends the captcha key and code through OtherVM. The
 * phoneVerifyCode result then starts a countdown or loads a new captcha. The login button checks
 * the agreement box and calls bindingPhone, and the loginState result stores the token and moves
 * on. EventBus registration and the countdown Disposable are released in onDestroy.
 */
package com.cl.idaike.ui.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.cj.util.ClickUtil
import com.cj.util.ToastUtils
import com.cj.util.statusbar.StatusBarUtil
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivityLoginBindphoneBinding
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.constant.BusMessage
import com.cl.library.glide.GlideUtils
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码登录
 * */
class LoginBindPhoneActivity : BaseToolbarActivity<ActivityLoginBindphoneBinding>() {

    /**
     * Lazy, so every observer and request in this activity uses the same OtherVM instance.
     */
    val vm by lazy { defaultViewModelProviderFactory.create(OtherVM::class.java) }
    /**
     * Holds the countdown timer; smsVerify treats null or disposed as meaning no countdown is
     * running.
     */
    var subscribe: Disposable? = null
    var phoneText = ""
    var verifyText = ""
    var smsVerifyText = ""
    /**
     * Key of the captcha image shown now; graphics replaces it and getPhoneValidCode sends it, so
     * the typed code is matched against the latest image.
     */
    var uuid = ""
    var mScheme = ""
    var mUnionId = ""


    override fun setSupportActinBar() {
        StatusBarUtil.setSinkStatusBar(this, true)
    }

    override fun setBinding(): ActivityLoginBindphoneBinding {
        return ActivityLoginBindphoneBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener { finish() }
        // A missing parameter becomes an empty string, so mScheme and mUnionId are never null.
        mScheme = RouteForward.getQueryParams(intent, "scheme") ?: ""
        mUnionId = RouteForward.getQueryParams(intent, "unionId") ?: ""
        binding.etPhone.isFocusable = true
        binding.etPhone.isFocusableInTouchMode = true
        binding.etPhone.requestFocus()
        // Observers are attached before the listeners, and graphics then loads the first captcha
        // and sets uuid.
        viewObserver()
        viewclick()
        graphics()
        // Starts ticked, so a login tap passes the agreement check unless the user unticks it.
        binding.cbXieyi.isChecked = true
    }


    private fun smsVerify() {
        // Sending an SMS needs an 11-character phone number, a non-empty image code and no running
        // countdown.
        binding.tvSmsVerify.isEnabled = phoneText.length == 11 && !verifyText.isNullOrEmpty() && (subscribe == null || subscribe!!.isDisposed)
    }

    /**
     * Login needs an 11-character phone and non-empty captcha and SMS codes; the agreement box is
     * checked only on tap.
     */
    private fun loginState() {
        binding.tvLogin.isEnabled = phoneText.length == 11 && !verifyText.isNullOrEmpty() && !smsVerifyText.isNullOrEmpty()

    }

    /**
     * 获取图形验证码
     * */
    fun graphics() {
        // Every refresh makes a new key, so a code typed for an earlier image will not match.
        uuid = UUID.randomUUID().toString()
        // The base URL comes from the app.server system property when set, otherwise the default;
        // the key travels as a query parameter.
        GlideUtils.graphics(this, "${System.getProperty("app.server") ?: "https://www.service.example/app/"}content/api/getVerifyCode?key=${uuid}", uuid, binding.ivGraphics)
    }

    private fun viewObserver() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        vm.phoneVerifyCode.observe(this) {
            hideLoading()
            if (it == 1) {
                ToastUtils.showToast("短信发送成功")
                // 短信验证码倒计时
                subscribe?.dispose()
                // Any earlier timer is disposed first so two countdowns never share the button.
                // interval(0, 1s) emits 0, 1, 2… at once, and take(59) keeps 59 ticks, so the text
                // runs "60 s" down to "2 s". On completion or error the button text and state are
                // reset.
                subscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(59)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { binding.tvSmsVerify.apply {
                            isEnabled = false
                            text = "${60 - it} s"
                        } },
                        { binding.tvSmsVerify.apply {
                            isEnabled = true
                            text = "获取验证码"
                        } },
                        { binding.tvSmsVerify.apply {
                            isEnabled = true
                            text = "获取验证码"
                        }
                        })
            } else {
                // For any result other than 1 the button is re-enabled and a new captcha is
                // loaded, so the user must type the new image code.
                binding.tvSmsVerify.isEnabled = true
                binding.tvSmsVerify.text = "获取验证码"
                graphics()
            }
        }

        // The loading view is hidden first, whatever the state.
        vm.loginState.observe(this) {
            hideLoading()
            when (it.state) {
                // State 2 stores the token and userId, posts "login" and sets the logged-in flag,
                // then continues to LoginInfoActivity with the phone number. State 1 stores the
                // token and userId before LoginManage finishes the flow. Other states only hide
                // the loading view.
                2 -> {
                    putMMKV(it.token, MMKVConstant.token)
                    putMMKV(it.userId, MMKVConstant.userId)
                    LiveEventBus.get<Boolean>("login").post(true)
                    putMMKV(true, MMKVConstant.login)
                    LoginInfoActivity.forward(this, phoneText, "", mScheme, "0")
                    finish()
                }
                1 -> {
                    putMMKV(it.token, MMKVConstant.token)
                    putMMKV(it.userId, MMKVConstant.userId)
                    LoginManage.finishActivity(this, mScheme)
                }
            }
        }

    }

    private fun viewclick() {

        // The phone affects both buttons, so both states are recomputed on each change.
        binding.etPhone.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                phoneText = s.toString().trim()
                smsVerify()
                loginState()
            }
        })

        binding.etVerify.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                verifyText = s.toString().trim()
                smsVerify()
                loginState()
            }
        })

        // The SMS code affects only the login button.
        binding.etSmsVerify.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                smsVerifyText = s.toString().trim()
                loginState()
            }
        })

        // Loads a new image and key, but only when ClickUtil.canClick() allows it.
        binding.ivGraphics.setOnClickListener {
            if (ClickUtil.canClick()) {
                graphics()
            }
        }

        binding.llXieyi.setOnClickListener {
            binding.cbXieyi.isChecked = !binding.cbXieyi.isChecked
        }

        binding.tvXieyiLink.setOnClickListener {
            RouteForward.schemeForward(this, "https://www.service.example/v5/registProtocol")
        }

        // The isEnabled check repeats the rule set by loginState.
        binding.tvLogin.setOnClickListener {
            if (binding.tvLogin.isEnabled) {
                if (!binding.cbXieyi.isChecked) {
                    ToastUtils.showToast("请勾选用户使用协议")
                    // Shakes the agreement row by ±20 px. There are 100 ms per pass, and
                    // repeatCount 3 in REVERSE mode gives four passes, about 400 ms in all.
                    val animation = TranslateAnimation(-20f, 20f, 0f, 0f)
                    animation.duration = 100
                    animation.repeatCount = 3
                    animation.repeatMode = Animation.REVERSE

                    binding.llXieyi.startAnimation(animation)
                    return@setOnClickListener
                }
                showLoading()
                // Sends the phone, the SMS code and the unionId; the image code is not sent here.
                vm.bindingPhone(phoneText, smsVerifyText, mUnionId)
            }
        }

        binding.tvSmsVerify.setOnClickListener {
            if (binding.tvSmsVerify.isEnabled) {
                showLoading()
                // Sends the phone, the current uuid and the typed image code, so the server can
                // check the captcha before sending the SMS.
                vm.getPhoneValidCode(phoneText, uuid, verifyText, 1)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessge(busMessage: BusMessage) {
        when (busMessage.what) {
        }

    }


    /**
     * Disposing the countdown stops it from writing to the binding after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe?.dispose()
        }
    }

    companion object {

        /**
         * Starts this screen with phone, unionId and scheme extras; initView reads unionId and
         * scheme through RouteForward.getQueryParams.
         */
        fun forward(
            mCon: Activity,
            phone: String,
            unionId: String,
            scheme: String
        ) {
            mCon.startActivity(
                Intent(mCon, LoginBindPhoneActivity::class.java)
                    .apply {
                        putExtra("phone", phone)
                        putExtra("unionId", unionId)
                        putExtra("scheme", scheme)
                    }
            )
        }

    }
}
