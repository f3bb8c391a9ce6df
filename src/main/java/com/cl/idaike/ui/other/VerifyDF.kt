/*
 * A bottom-sheet dialog that collects a name, ID card number and SMS code to run real-name
 * verification for the given phone. Three text watchers copy the trimmed inputs into fields and
 * re-check whether submit is allowed. Submitting calls the view model. A verifyState of 1 stops
 * the countdown, dismisses the dialog and notifies VerifyCall. Requesting a code starts a
 * once-per-second countdown in subscribe when phoneVerifyCode reports 1.
 */
package com.cl.idaike.ui.other

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cj.util.ToastUtils
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.R
import com.cl.idaike.databinding.DfBottomVerifyBinding
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.api.ProvinceBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class VerifyDF(val phone: String, val verifyCall: VerifyCall) :
    BaseBottomDialogFragment<DfBottomVerifyBinding>() {
    var data: List<ProvinceBean>? = null
    /**
     * Countdown subscription, disposed on successful verification and in onDestroyView.
     */
    var subscribe: Disposable? = null

    /**
     * Built directly by the default factory on first access.
     */
    val vm: OtherVM by lazy {
        defaultViewModelProviderFactory.create(
            OtherVM::class.java
        )
    }

    var mName: String = ""
    var mIdcard: String = ""
    var mVerifyCode: String = ""

    interface VerifyCall {
        fun verifyCall()
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfBottomVerifyBinding =
        DfBottomVerifyBinding.inflate(inflater, container,false)

    override fun initLoad() {
        binding.etPhone.setText(phone)

        //输入框监听
        binding.etName.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mName = s.toString().trim()
                btnState()
            }
        })
        binding.etIdcard.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mIdcard = s.toString().trim()
                btnState()
            }
        })
        binding.etSmsVerify.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                mVerifyCode = s.toString().trim()
                btnState()
            }
        })
        // Runs once up front so submit starts disabled while the fields are still empty.
        btnState()

        vm.verifyState.observe(this, { it ->
            if (it == 1) {
                ToastUtils.showToast("实名认证成功！")
                // Stops the countdown before dismissing so ticks no longer update the button.
                subscribe?.let {
                    if (!it.isDisposed) {
                        subscribe?.dispose()
                    }
                }
                dismissAllowingStateLoss()
                // Callback runs after the dismiss request, only for state 1.
                verifyCall.verifyCall()
            }
        })

        //提交实名认证信息
        binding.tvSure.setOnClickListener {
            vm.userLoginAuth(mName, mIdcard, mVerifyCode)
        }

        vm.phoneVerifyCode.observe(this, { it ->
            when (it) {
                1 -> {
                    ToastUtils.showToast("短信发送成功")
                    // interval emits 0, 1, 2… and take(59) keeps 0..58, so the label reads "60 s"
                    // down to "2 s". Completion then restores the original label and enables the
                    // button.
                    subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(59)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Long> {
                            binding.tvSmsVerify.isEnabled = false
                            binding.tvSmsVerify.text = (60 - (it)).toString() + " s"
                        }, Consumer<Throwable> {
                            // An error in the countdown resets the button the same way completion
                            // does.
                            binding.tvSmsVerify.isEnabled = true
                            binding.tvSmsVerify.text = "获取验证码"
                        }, Action {
                            binding.tvSmsVerify.isEnabled = true
                            binding.tvSmsVerify.text = "获取验证码"
                        })
                }
                else -> {
                    // Any value other than 1 leaves the button usable so the user can retry.
                    binding.tvSmsVerify.isEnabled = true
                    binding.tvSmsVerify.text = "获取验证码"
                }
            }
        })

        //发送短信
        binding.tvSmsVerify.setOnClickListener {
            // Skips the request while the countdown has disabled the button.
            if (binding.tvSmsVerify.isEnabled) {
                // Sends the phone stored under MMKVConstant.phone, not the constructor's phone,
                // with channel 5.
                vm.getPhoneValidCode(MMKVUtil.decodeString(MMKVConstant.phone), channel = 5)
            }
        }
    }

    /**
     * Enabled only when all three trimmed values are non-empty. Input of only spaces counts as
     * empty.
     */
    private fun btnState() {
        binding.tvSure.isEnabled = !(TextUtils.isEmpty(mName)
                || TextUtils.isEmpty(mIdcard)
                || TextUtils.isEmpty(mVerifyCode)
                )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit)
    }

    override fun onDestroyView() {
        // Disposing here stops ticks that would otherwise write to the binding after the view is
        // gone.
        subscribe?.dispose()
        super.onDestroyView()
    }
}
