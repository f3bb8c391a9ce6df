/*
 * Runs the phone-binding form: tv_verify asks BindPhoneModel for a code, and tv_bind sends phone,
 * authId and code. Three model LiveData drive the screen. verifyState starts the countdown.
 * seconState redraws the verify button each tick. bindState brings the user info, which goes to
 * UserMethod.initUserInfo before message 16 is posted and the screen closes.
 */
package com.cl.idaike.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.common.model.BindPhoneModel
import com.cl.idaike.common.model.BindPhoneResposity
import com.cl.idaike.mine.present.UserMethod
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.constant.BusMessage
import com.example.library.utils.DataCheckUtils

import org.greenrobot.eventbus.EventBus

/**
 * BindPhoneActivity class.
 *
 * 微信登录后绑定手机号，绑定成功即登录成功（LoginActivity 收到 BusMessage(16) 后完成登录）
 *
 */

class BindPhoneActivity : BaseToolbarActivity<ViewBinding>(R.layout.bind_phone_activity_layout), View.OnClickListener {

    /**
     * Filled from the Intent in initView, "" when the extra is missing, and sent unchanged with
     * bindPhone.
     */
    var authId: String = ""

    /**
     * The factory runs only when this activity has no BindPhoneModel yet, so a configuration
     * change keeps the same model.
     */
    val bindPhoneModel: BindPhoneModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return BindPhoneModel(BindPhoneResposity()) as T
            }
        }).get(BindPhoneModel::class.java)
    }

    companion object {
        fun startActivity(mConx: Context?, authId: String) {
            val intent = Intent(mConx, BindPhoneActivity::class.java)
            // initView reads the id back under the same AUTHID key.
            intent.putExtra(AUTHID, authId)
            mConx?.startActivity(intent)
        }

        const val AUTHID = "authId"
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.bindphone_title)
    }

    override fun initView(savedInstanceState: Bundle?) {
        authId = intent?.getStringExtra(AUTHID) ?: ""

        bindPhoneModel.bindState.observe(this, Observer {
            // Each result ends the loading shown in onClick. A null result only does that and
            // keeps the screen open.
            hideLoading()
            if (it != null) {
                UserMethod.initUserInfo(it)
                EventBus.getDefault().post(BusMessage(16))
                finish()
            }
        })
        bindPhoneModel.verifyState.observe(this, Observer {
            hideLoading()
            // Only an empty string starts the countdown; any other value just ends the loading.
            if (TextUtils.equals(it, "")) {
                bindPhoneModel.statrVerify()
            }
        })
        bindPhoneModel.seconState.observe(this, Observer {
            val tvVerify = findViewById<TextView>(R.id.tv_verify)
            // The value is elapsed seconds. At 60 the button is reset to its label, inactive and
            // clickable. Below 60 it shows the seconds left, e.g. 15 shows "45s", and its listener
            // is removed so no new code can be asked for.
            if (it == 60L) {
                tvVerify.isActivated = false
                tvVerify.setOnClickListener(this)
                tvVerify.setText(R.string.register_get_verifycode)
            } else {
                tvVerify.text = "${60 - it}s"
                tvVerify.isActivated = true
                tvVerify.setOnClickListener(null)
            }
        })

        // The countdown later removes and restores this listener on tv_verify.
        findViewById<TextView>(R.id.tv_verify).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_bind).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        when (v?.id) {
            R.id.tv_verify -> {
                if (DataCheckUtils.checkPhoneNum(phone)) {
                    showLoading()
                    bindPhoneModel.verifyCode(phone)
                }
            }
            R.id.tv_bind -> {
                val verifyCode = findViewById<EditText>(R.id.et_verify).text.toString().trim()
                if (DataCheckUtils.checkVerifyCode(phone, verifyCode)) {
                    showLoading()
                    bindPhoneModel.bindPhone(phone, authId, verifyCode)
                }
            }
        }
    }
}
