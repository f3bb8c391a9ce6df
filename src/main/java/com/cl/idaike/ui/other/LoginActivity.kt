/*
 * Runs the login screen, where a user signs in with a phone number and an SMS code or through
 * WeChat authorization. Three text watchers keep the phone, image-code and SMS-code fields in sync
 * and recompute whether the send-code and login buttons are enabled. The `uuid` from `graphics()`
 * keys the image code, and `getPhoneValidCode` sends it with the typed code. A successful send
 * starts a countdown held in `subscribe`, which keeps the send button disabled while it runs.
 * Phone login and WeChat login both report back through `vm.loginState`, whose state code decides
 * where the user goes next; both need the agreement box ticked first.
 */
package com.cl.idaike.ui.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONObject
import com.cj.util.ClickUtil
import com.cj.util.ToastUtils
import com.cj.util.statusbar.StatusBarUtil
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivityLoginBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.glide.GlideUtils
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.putMMKV
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

class LoginActivity : BaseToolbarActivity<ActivityLoginBinding>() {
    /**
     * Countdown for the send-code button; while it is non-null and not disposed, `smsVerify` keeps
     * the button disabled.
     */
    var subscribe : Disposable? = null

    /**
     * Created straight from the default factory on first access rather than fetched through a
     * ViewModelProvider, so each activity instance builds its own.
     */
    val vm: OtherVM by lazy {
        defaultViewModelProviderFactory.create(OtherVM::class.java)
    }
    companion object {
        /**
         * Passes the scheme on as an extra and slides the screen up from the bottom; `finish`
         * plays the matching slide-out.
         */
        fun forward(mCon: Activity, scheme: String) {
            val intent = Intent(mCon, LoginActivity::class.java)
            intent.putExtra("scheme",scheme)
            mCon.startActivity(intent)
            mCon.overridePendingTransition( R.anim.anim_bottom_in, R.anim.anim_bottom_silent)
        }
    }

    override fun setBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    var phoneText =""

    var verifyText = ""

    var smsVerifyText = ""

    var uuid = ""

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏设置
        StatusBarUtil.setSinkStatusBar(this,true)

        binding.ivClose.setOnClickListener { finish() }

        // Falls back to an empty string when no scheme is present; the value is later passed to
        // whichever screen follows login.
        mScheme = RouteForward.getQueryParams(intent, "scheme") ?: ""
        binding.etPhone.isFocusable = true
        binding.etPhone.isFocusableInTouchMode = true
        binding.etPhone.requestFocus()
        viewObserver();viewclick();graphics()
    }

    /**
     * 短信验证状态
     */
    private fun smsVerify(){
        // Sending an SMS needs an 11-character phone, a non-empty image code and no running
        // countdown.
        binding.tvSmsVerify.isEnabled = phoneText.length==11&&!TextUtils.isEmpty(verifyText)&&(subscribe==null||subscribe!!.isDisposed)
    }

    /**
     * 登录状态
     */
    private fun loginState(){
        binding.tvLogin.isEnabled=
            phoneText.length==11&&!TextUtils.isEmpty(verifyText)&&!TextUtils.isEmpty(smsVerifyText)
    }

    /**
     * 生成图形验证码
     */
    fun graphics(){
        // A fresh key for every image, so the code the user types must match the image last loaded
        // for this key.
        uuid = UUID.randomUUID().toString()
        // The host comes from the `app.server` system property when set, otherwise from the fixed
        // host; the key travels as a query parameter.
        GlideUtils.graphics(this, "${System.getProperty("app.server") ?: "https://app.example/"}content/api/getVerifyCode?key=$uuid",uuid,binding.ivGraphics)
    }

    private fun viewObserver() {
        vm.phoneVerifyCode.observe(this, Observer {
            hideLoading()
            when(it){
                // Result 1 is a successful send; any other value re-enables the button and loads a
                // new image code.
                1->{
                    ToastUtils.showToast("短信发送成功")
                    // Disposes any earlier countdown so two timers never write the same label.
                    subscribe?.dispose()
                    // Emits 0 at once and then once a second, stopping after 59 values (0 to 58);
                    // the label shows 60-it, so it counts 60 s down to 2 s, and completion at
                    // about 58 s restores the button.
                    subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(59)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            binding.tvSmsVerify.isEnabled = false
                            binding.tvSmsVerify.text = ( 60-it).toString() + " s"
                        }, Consumer {
                            binding.tvSmsVerify.isEnabled = true
                            binding.tvSmsVerify.text = "获取验证码"
                        }, Action {
                            binding.tvSmsVerify.isEnabled = true
                            binding.tvSmsVerify.text = "获取验证码"
                        })
                }
                else->{
                    binding.tvSmsVerify.isEnabled = true
                    binding.tvSmsVerify.text ="获取验证码"
                    graphics()

                }
            }
        })

        //登录状态
        vm.loginState.observe(this, Observer {
            hideLoading()
            // State 2 saves the token and user id, opens the info screen with the phone, unionId,
            // scheme and "0", announces the login, sets the login flag and closes.
            if (it.state==2){
                it.token.putMMKV(MMKVConstant.token)
                it.userId.putMMKV(MMKVConstant.userId)
                LoginInfoActivity.forward(this@LoginActivity,phoneText,it.unionId,mScheme,"0")
                LiveEventBus.get<Boolean>("login").post(true)
                true.putMMKV(MMKVConstant.login)
                finish()
            }else if (it.state == 1){
                it.token.putMMKV(MMKVConstant.token)
                it.userId.putMMKV(MMKVConstant.userId)
                LiveEventBus.get<Boolean>("login").post(true)
                LoginManage.finishActivity(this@LoginActivity, mScheme)
            }else if(it.state == 3) {
                ToastUtils.showToast("绑定手机号")
                LoginBindPhoneActivity.forward(this@LoginActivity,"",it.unionId,mScheme)
                finish()
            }else{
                ToastUtils.showToast("登录异常，请联系客服")
            }
        })
    }

    var mScheme = ""

    private fun viewclick() {
        binding.etPhone.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Trimmed, so surrounding spaces do not count toward the 11 characters both button
                // checks need.
                phoneText = s.toString().trim()
                smsVerify();loginState()
            }
        })

        binding.etVerify.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                verifyText = s.toString().trim()
                smsVerify();loginState()
            }
        })

        // The SMS code only matters for login, so this watcher does not touch the send button.
        binding.etSmsVerify.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                smsVerifyText = s.toString().trim()
                loginState()
            }
        })

        binding.ivGraphics.setOnClickListener {
            if (ClickUtil.canClick()){
                graphics()
            }
        }

        // Tapping anywhere on the agreement row toggles the checkbox.
        binding.llXieyi.setOnClickListener { binding.cbXieyi.isChecked = !binding.cbXieyi.isChecked }

        binding.tvXieyiLink.setOnClickListener {
            RouteForward.schemeForward( this@LoginActivity,"https://app.example/v5/registProtocol")
        }

        binding.tvLogin.setOnClickListener {
            //普通登录
            if(binding.tvLogin.isEnabled){
                if (binding.cbXieyi.isChecked){
                    showLoading()
                    // The result comes back asynchronously through `vm.loginState`, whose observer
                    // hides the loading view.
                    vm.bindingPhone(phoneText,smsVerifyText,"")
                    BuryingPointManager.buryingPoint("普通登录","SignIn",1,5)
                }else{
                    xieyiAnimator()
                }
            }
        }
        //微信登录
        binding.ivWechat.setOnClickListener { wxInfo()
            BuryingPointManager.buryingPoint("微信登录","Wechat_signIn",1,5)
        }
        binding.tvSmsVerify.setOnClickListener {
            if (binding.tvSmsVerify.isEnabled){
                showLoading()
                // Sends the phone, the current image key and the typed image code; the
                // `phoneVerifyCode` observer hides the loading view and handles the result.
                vm.getPhoneValidCode(phoneText,uuid,verifyText,1)
            }

        }
    }

    /**
     *协议动画
     */
    private fun xieyiAnimator(){
        ToastUtils.showToast("请勾选用户使用协议")
        // Shakes the agreement row 20 px either side of its position; with 3 repeats in reverse it
        // plays 4 passes of 100 ms, about 400 ms in all.
        val translateAnimation = TranslateAnimation(-20F, 20F, 0F, 0F)
        translateAnimation.duration = 100
        translateAnimation.repeatCount=3 //设置重复次数
        translateAnimation.repeatMode=Animation.REVERSE //设置反方向执行
        binding.llXieyi.startAnimation(translateAnimation)
    }

    /**
     * 微信授权信息获取
     */
    private fun wxInfo(){
        //没有同意协议
        if(!binding.cbXieyi.isChecked){
            xieyiAnimator();return
        }
        // Asks the WeChat platform for the user's profile; only `onComplete` continues the login.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object :
            UMAuthListener {

            override fun onStart(p0: SHARE_MEDIA?) {
            }

            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                // Renames the SDK's profile keys to the field names sent to the server, using an
                // empty string for any missing value.
                val map = HashMap<String,String>()
                map.put("openId",p2?.get("openid") ?: "")
                map.put("unionid",p2?.get("unionid") ?: "")
                map.put("nickname",p2?.get("name") ?: "")
                map.put("sex",p2?.get("gender") ?: "")
                map.put("country",p2?.get("country") ?: "")
                map.put("province",p2?.get("province") ?: "")
                map.put("city",p2?.get("city") ?: "")
                map.put("headImgUrl",p2?.get("iconurl") ?: "")
                map.put("language",p2?.get("language") ?: "")
                val wechatInfo =JSONObject.toJSONString(map)
                // The result reaches `vm.loginState`, the same path as phone login.
                vm.wxLogin(wechatInfo)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                ToastUtils.showToast(p2?.message.toString())
            }

            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                ToastUtils.showToast("操作取消！")
            }
        })
    }

    override fun setSupportActinBar() {

    }

    /**
     * Overridden so every way of closing, including after a login, plays the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_bottom_silent, R.anim.anim_bottom_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no further ticks write to the views of a destroyed activity.
        if (subscribe!=null&&!subscribe!!.isDisposed){
            subscribe!!.dispose()
        }
    }

}
