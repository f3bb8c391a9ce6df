/*
 * Shows a full-screen dialog with two text fields. Tapping confirm sends both trimmed values to
 * NewerAddModel. The responseState observer shows a success toast and closes the dialog only for
 * "0", so any other answer leaves the dialog open with the input in place for another try.
 */
package com.cl.idaike.home.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.home.model.NewerAddModel
import com.cl.idaike.home.model.NewerAddRepository
import com.cl.library.base.BaseDialogFragment

/**
 * 新增产品: asks for a product the user wants listed, with a remark. The dialog closes once the
 * server takes it ("0"); a failure keeps it open.
 */
class HomeNewerAddDF : BaseDialogFragment() {

    val model by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return NewerAddModel(NewerAddRepository()) as T
            }
        }).get(NewerAddModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_newer_add

    override fun initView(mContentView: View) {
        // The close button dismisses the dialog without sending anything.
        requireView().findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Both values are trimmed, and empty ones are still sent because nothing here checks
            // them.
            model.dataList(
                requireView().findViewById<EditText>(R.id.et_name).text.toString().trim(),
                requireView().findViewById<EditText>(R.id.et_intro).text.toString().trim()
            )
        }
        model.responseState.observe(this, Observer {
            // The toast is shown before dismiss, while the dialog is still attached.
            if (it == "0") {
                ToastUtils.showToast(R.string.newer_add_success)
                dismiss()
            }
        })
    }

    override fun init() {
    }
}
