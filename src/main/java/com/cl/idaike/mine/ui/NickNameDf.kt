/*
 * One dialog edits either the nickname (type 1) or the WeChat ID (any other type), prefilled from
 * PreferenceWarp. Confirm trims the input, keeps it in submitted and calls the model. The matching
 * LiveData observer then saves the value locally, posts a BusMessage and dismisses when the result
 * is non-null. setType has to be called before the view is built, because initView reads type once
 * for the title, hint and prefill.
 */
package com.cl.idaike.mine.ui

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.mine.model.NickNameDFModel
import com.cl.idaike.mine.model.NickNameDfResposity
import com.cl.library.base.BaseDialogFragment
import com.cl.library.constant.BusMessage
import com.cl.library.localdata.PreferenceWarp

import org.greenrobot.eventbus.EventBus

/**
 * 修改昵称（type 1，成功后发出消息 14）或微信号（type 2，成功后发出消息 19），新值存入 PreferenceWarp
 */
class NickNameDf : BaseDialogFragment() {

    /**
     * Defaults to 1, so a dialog shown without setType edits the nickname.
     */
    private var type = 1

    /**
     * The value sent, kept until the result arrives; empty while nothing is waiting, so the last
     * result kept by the model is not taken again when the dialog is shown anew.
     */
    var submitted = ""

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Created on first use. ViewModelProviders.of(this) scopes the model to this fragment, and the
     * factory is needed because NickNameDFModel takes a NickNameDfResposity in its constructor.
     */
    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return NickNameDFModel(NickNameDfResposity()) as T
            }
        }).get(NickNameDFModel::class.java)
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_mine_nickname

    override fun initView(mContentView: View) {
        val etName = mContentView.findViewById<EditText>(R.id.et_name)
        if (type == 1) {
            mContentView.findViewById<TextView>(R.id.tv_title).text = "修改昵称"
            etName.hint = "请输入昵称"
            etName.setText(PreferenceWarp.username)
        } else {
            mContentView.findViewById<TextView>(R.id.tv_title).text = "修改微信号"
            etName.hint = "请输入微信号"
            etName.setText(PreferenceWarp.wechatNum)
        }
        // Puts the cursor after the prefilled text.
        etName.setSelection(etName.text.length)
        mContentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        mContentView.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val value = etName.text.toString().trim()
            // Blank or whitespace-only input is rejected and nothing is sent. The hint is reused
            // as the toast text, for example "请输入昵称" for type 1.
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showToast(etName.hint.toString())
                return@setOnClickListener
            }
            submitted = value
            if (type == 1) model.changeNickname(value) else model.changeWxnum(value)
        }
        // A null result means the change failed; the server message was shown as a toast.
        model.nicknameState.observe(viewLifecycleOwner, Observer {
            // Both observers are registered whatever the type, so each one acts only for its own
            // type.
            if (type == 1 && submitted.isNotEmpty()) {
                if (it != null) {
                    PreferenceWarp.username = submitted
                    EventBus.getDefault().post(BusMessage(14))
                    dismiss()
                }
                // Cleared on failure as well as on success, so a failed attempt leaves the dialog
                // open for a new submit.
                submitted = ""
            }
        })
        model.wxNumberState.observe(viewLifecycleOwner, Observer {
            if (type == 2 && submitted.isNotEmpty()) {
                if (it != null) {
                    PreferenceWarp.wechatNum = submitted
                    EventBus.getDefault().post(BusMessage(19))
                    dismiss()
                }
                submitted = ""
            }
        })
    }

    override fun init() {
    }
}
