/*
 * Runs a two-step phone change on one screen, switched by newPhoneStep. In step one the stored
 * phone is shown locked. The code button asks ChangePhoneModel for an SMS code, verifyState starts
 * the countdown, and seconState drives the button text. Confirm sends the phone and code either to
 * the old-number check or, in step two, to the new-number change. phoneState handles both answers.
 * After the first success it unlocks and clears the fields for the new number, and after the
 * second it stores that number and closes the screen.
 */
package com.cl.idaike.mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.mine.model.ChangePhoneModel
import com.cl.idaike.mine.model.ChangePhoneResposity
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.localdata.PreferenceWarp

/**
 * 修改手机号：先用短信验证码验证原手机号，通过后输入新手机号和验证码完成改绑
 */
class ChangePhoneOneActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_change_phone) {

    /**
     * false while the old number is being verified, true once it has passed.
     */
    var newPhoneStep = false
    /**
     * Holds the number sent in step two, so the number stored after success is the one the server
     * accepted even if the field changed meanwhile.
     */
    var newPhone = ""

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ChangePhoneModel(ChangePhoneResposity()) as T
            }
        }).get(ChangePhoneModel::class.java)
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        findViewById<TextView>(R.id.toolbar_title).text = "修改手机号"
    }

    override fun initView(savedInstanceState: Bundle?) {
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val etVerify = findViewById<EditText>(R.id.et_verify)
        val tvVerify = findViewById<TextView>(R.id.tv_verify)
        // Prefilled from storage and locked, so step one can only verify the number on file.
        etPhone.setText(PreferenceWarp.phone)
        etPhone.isEnabled = false
        findViewById<TextView>(R.id.tv_hint).text = "请验证原手机号"

        tvVerify.setOnClickListener {
            val phone = etPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号")
            } else {
                model.verifyCode(phone)
            }
        }
        model.verifyState.observe(this, Observer {
            // "1" means the code was sent; anything else is the error already shown as a toast.
            if (it == "1") {
                // The button stays disabled until the countdown ends, which blocks repeat code
                // requests.
                tvVerify.isEnabled = false
                model.statrVerify()
            }
        })
        model.seconState.observe(this, Observer {
            // The countdown ticks 0..58 and ends with 60.
            if (it == null || it >= 60) {
                // A null tick also re-enables the button.
                tvVerify.isEnabled = true
                tvVerify.text = "获取验证码"
            } else {
                // For example, tick 0 shows "59s" and tick 58 shows "1s".
                tvVerify.text = "${59 - it}s"
            }
        })
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val phone = etPhone.text.toString().trim()
            val code = etVerify.text.toString().trim()
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入手机号和验证码")
                return@setOnClickListener
            }
            // The phoneState observer ends this loading state on every answer.
            showLoading()
            if (newPhoneStep) {
                newPhone = phone
                model.modifyUserphone(phone, code)
            } else {
                model.modifyUserOldphone(phone, code)
            }
        }
        model.phoneState.observe(this, Observer {
            hideLoading()
            // Any answer other than "1" only hides the loading state, so the current step stays as
            // it was for a retry.
            if (it == "1") {
                if (newPhoneStep) {
                    // The new number is stored locally only after the server confirms it.
                    PreferenceWarp.phone = newPhone
                    ToastUtils.showToast("修改成功")
                    finish()
                } else {
                    // From here on, confirm sends to the new-number change, and the field is
                    // unlocked and emptied for the new number and its code.
                    newPhoneStep = true
                    etPhone.isEnabled = true
                    etPhone.setText("")
                    etVerify.setText("")
                    findViewById<TextView>(R.id.tv_hint).text = "请输入新手机号"
                }
            }
        })
    }
}
