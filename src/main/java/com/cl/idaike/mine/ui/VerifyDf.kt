/*
 * Real-name verification dialog. Confirm trims the name and ID number and shows a toast if either
 * is empty; otherwise it sets submitted and calls verifyName on a model scoped to this fragment.
 * The verifyState observer handles only results that follow a submit, and a non-null one stores
 * verify as "1", posts BusMessage(15) and dismisses.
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
import com.cl.idaike.mine.model.VerifyDFModel
import com.cl.idaike.mine.model.VerifyResposity
import com.cl.library.base.BaseDialogFragment
import com.cl.library.constant.BusMessage
import com.cl.library.localdata.PreferenceWarp

import org.greenrobot.eventbus.EventBus

/**
 * 实名认证：提交姓名和身份证号，通过后记为已认证，发出消息 15
 */
class VerifyDf : BaseDialogFragment() {

    /**
     * Set on submit, so the last result kept by the model is not taken again when the dialog is
     * shown anew.
     */
    var submitted = false

    /**
     * The factory always builds VerifyDFModel with a new VerifyResposity;
     * ViewModelProviders.of(this) creates it once and returns that same instance afterwards.
     */
    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return VerifyDFModel(VerifyResposity()) as T
            }
        }).get(VerifyDFModel::class.java)
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_mine_verify

    override fun initView(mContentView: View) {
        val etName = mContentView.findViewById<EditText>(R.id.et_name)
        val etIdcard = mContentView.findViewById<EditText>(R.id.et_idcard)
        mContentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        mContentView.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val name = etName.text.toString().trim()
            val idcard = etIdcard.text.toString().trim()
            // Both fields are required, and whitespace-only input counts as empty after the trim.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
                ToastUtils.showToast("请输入姓名和身份证号")
            } else {
                submitted = true
                model.verifyName(name, idcard)
            }
        }
        model.verifyState.observe(viewLifecycleOwner, Observer {
            if (!submitted) return@Observer
            // Reset before the null check, so after a failed check the user must tap again to
            // resend.
            submitted = false
            // null means the check failed; the server message was shown as a toast.
            if (it != null) {
                PreferenceWarp.verify = "1"
                EventBus.getDefault().post(BusMessage(15))
                dismiss()
            }
        })
    }

    override fun init() {
    }
}
