/*
 * Runs a two-step phone-number change in a bottom dialog. Step one checks the stored number with
 * an SMS code, and step two takes a new number and its code. Clicks call OtherVM methods, and
 * observers on its LiveData move to the next step, start the resend countdown, or report back
 * through PhoneCall and close the dialog. mStep decides which views the shared confirm button and
 * the countdown act on. subscribe holds the one running countdown. When type is 1, the flow ends
 * after step one.
 */
package com.cl.idaike.ui.other

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface

import com.cj.util.ToastUtils
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.R
import com.cl.idaike.databinding.DfBottomPhonechangeBinding
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.dialogfragment.BaseBottomDialogFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.api.ProvinceBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class PhoneChangeDF constructor(
    val phone: String,
    val phoneCall: PhoneCall,
    val type: Int,
) : BaseBottomDialogFragment<DfBottomPhonechangeBinding>() {

    /**
     * Receives the result: clearPhoneCall once step one passes with type 1, or phoneCall with the
     * new number after the change succeeds.
     */
    interface PhoneCall {
        fun clearPhoneCall(phone: String)
        fun phoneCall(phone: String)
    }

    /**
     * Built straight from the default factory on first use, not fetched through a
     * ViewModelProvider, so each fragment instance gets its own OtherVM.
     */
    val vm: OtherVM by lazy {
        defaultViewModelProviderFactory.create(OtherVM::class.java)
    }

    var data: List<ProvinceBean>? = null
    /**
     * The active countdown; it stays null until the first successful send, and the step-2 send
     * button's enabled state also checks it.
     */
    var subscribe: Disposable? = null
    /**
     * Starts at 1 for checking the stored number and moves to 2 only when oldUserCheck reports 1;
     * it never goes back.
     */
    var mStep = 1
    /**
     * Trimmed text of the new-number field, updated on every keystroke and used for both the code
     * request and the update call.
     */
    var mPhone = ""

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DfBottomPhonechangeBinding =
        DfBottomPhonechangeBinding.inflate(inflater, container, false)

    override fun initLoad() {
        binding.etName.setText(phone)

        binding.tvSmsVerify.isEnabled = true

        // A value of 1 means the step-1 code was accepted; with type 1 the dialog closes here and
        // never shows step two.
        vm.oldUserCheck.observe(this, {
            if (type == 1 && it != null && it == 1) {
                phoneCall.clearPhoneCall(mPhone)
                dismissAllowingStateLoss()
                return@observe
            }
            if (it != null && it == 1) {
                ToastUtils.showToast("请输入新的手机号")
                binding.llStep1.visibility = View.GONE
                binding.llStep2.visibility = View.VISIBLE
                binding.tvSure.text = "更换手机号"
                // The countdown is stopped before mStep changes; otherwise its remaining ticks
                // would read mStep as 2 and start writing to the step-2 button.
                if (subscribe != null && subscribe!!.isDisposed.not()) {
                    subscribe?.dispose()
                }
                mStep = 2
            }
        })

        // A value of 1 means updateUserPhone succeeded.
        vm.verifyState.observe(this, {
            if (it != null && it == 1) {
                phoneCall.phoneCall(mPhone)
                dismissAllowingStateLoss()
            }
        })

        binding.etName2.addTextChangedListener(object : SimpleTextWater() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                mPhone = s.toString().trim()
                // The step-2 send button is enabled only when the trimmed input is exactly 11
                // characters and no countdown is running.
                binding.tvSmsVerify2.isEnabled = mPhone.length == 11 &&
                    (subscribe == null || subscribe!!.isDisposed)
            }
        })

        // An empty code is ignored without any message.
        binding.tvSure.setOnClickListener {
            if (mStep == 1) {
                val smsCode: String = binding.etSmsVerify.text.toString().trim()
                if (!TextUtils.isEmpty(smsCode)) {
                    vm.checkUserPhone(
                        MMKVUtil.decodeString(MMKVConstant.phone),
                        smsCode
                    )
                }
            } else {
                val smsCode: String = binding.etSmsVerify2.text.toString().trim()
                if (!TextUtils.isEmpty(smsCode)) {
                    vm.updateUserPhone(
                        mPhone,
                        smsCode
                    )
                }
            }
        }

        // A value of 1 starts the countdown; any other value just restores the active send button.
        vm.phoneVerifyCode.observe(this, {
            if (it != null && it == 1) {
                ToastUtils.showToast("短信发送成功")
                // Countdown on the active step's resend button
                subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(59)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // mStep is read on each tick. interval(0, 1s).take(59) emits 0 to 58, so
                        // the label counts from 60 s down to 2 s over about 58 seconds.
                        if (mStep == 1) {
                            binding.tvSmsVerify.isEnabled = false
                            binding.tvSmsVerify.text = (60 - it).toString() + " s"
                        } else {
                            binding.tvSmsVerify2.isEnabled = false
                            binding.tvSmsVerify2.text = (60 - it).toString() + " s"
                        }
                    }, {
                        if (mStep == 1) {
                            binding.tvSmsVerify.isEnabled = true
                            binding.tvSmsVerify.text = "获取验证码"
                        } else {
                            binding.tvSmsVerify2.isEnabled = true
                            binding.tvSmsVerify2.text = "获取验证码"
                        }
                    }, {
                        if (mStep == 1) {
                            binding.tvSmsVerify.isEnabled = true
                            binding.tvSmsVerify.text = "获取验证码"
                        } else {
                            binding.tvSmsVerify2.isEnabled = true
                            binding.tvSmsVerify2.text = "获取验证码"
                        }
                    })
            } else {
                if (mStep == 1) {
                    binding.tvSmsVerify.isEnabled = true
                    binding.tvSmsVerify.text = "获取验证码"
                } else {
                    binding.tvSmsVerify2.isEnabled = true
                    binding.tvSmsVerify2.text = "获取验证码"
                }
            }
        })

        binding.tvSmsVerify.setOnClickListener {
            // Step one requests the code for the stored phone, not the constructor's phone.
            vm.getPhoneValidCode(MMKVUtil.decodeString(MMKVConstant.phone), channel = 5)
        }

        binding.tvSmsVerify2.setOnClickListener {
            // The text listener enables this button only when mPhone is exactly 11 characters.
            vm.getPhoneValidCode(mPhone, channel = 5)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Disposing here stops countdown ticks from touching the binding after the dialog is gone.
        if (subscribe != null && subscribe!!.isDisposed.not()) {
            subscribe?.dispose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit)
    }
}
