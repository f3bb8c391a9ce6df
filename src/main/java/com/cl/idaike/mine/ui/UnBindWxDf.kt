/*
 * Confirmation dialog for unbinding WeChat. Confirm sets submitted and calls unBindWx on a model
 * scoped to this fragment. The unbindState observer acts only on a result that follows a submit;
 * on success it stores bindWx as "0", posts BusMessage(17) and dismisses.
 */
package com.cl.idaike.mine.ui

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cl.idaike.R
import com.cl.idaike.mine.model.UnBindwxModel
import com.cl.idaike.mine.model.UnBindwxResposity
import com.cl.library.base.BaseDialogFragment
import com.cl.library.constant.BusMessage
import com.cl.library.localdata.PreferenceWarp

import org.greenrobot.eventbus.EventBus

/**
 * 解绑微信确认：解绑成功后记为未绑定，发出消息 17
 */
class UnBindWxDf : BaseDialogFragment() {

    /**
     * Set on submit, so the last result kept by the model is not taken again when the dialog is
     * shown anew.
     */
    var submitted = false

    /**
     * The factory always builds UnBindwxModel with a new UnBindwxResposity, and
     * ViewModelProviders.of(this) keeps one instance per fragment.
     */
    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return UnBindwxModel(UnBindwxResposity()) as T
            }
        }).get(UnBindwxModel::class.java)
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_mine_confirm

    override fun initView(mContentView: View) {
        mContentView.findViewById<TextView>(R.id.tv_content).text = "确定解除微信绑定？"
        mContentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        mContentView.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            submitted = true
            model.unBindWx()
        }
        model.unbindState.observe(viewLifecycleOwner, Observer {
            if (!submitted) return@Observer
            // Cleared before the check, so every result uses up the submit. Any value other than
            // "2", null or not, leaves bindWx untouched.
            submitted = false
            // "2" is the success marker; a failure (null) leaves the dialog open.
            if (it == "2") {
                PreferenceWarp.bindWx = "0"
                EventBus.getDefault().post(BusMessage(17))
                dismiss()
            }
        })
    }

    override fun init() {
    }
}
