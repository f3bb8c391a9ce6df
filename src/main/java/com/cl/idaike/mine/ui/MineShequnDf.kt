/*
 * Group card dialog built from the arguments that newInstance packs. It shows the name and
 * description, a QR image loaded through GlideUtils when a QR URL is given, and a WeChat ID row.
 * The row's copy button copies the ID, shows a toast, opens WeChat and closes the dialog. An empty
 * QR or WeChat value hides its views instead.
 */
package com.cl.idaike.mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cj.util.ClipBoardUtils
import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.image.GlideUtils
import com.cl.library.utils.DevicesUtil

/**
 * 社群弹窗：社群名称、介绍，有二维码时显示二维码，有微信号时可复制微信号并打开微信
 */
class MineShequnDf : BaseDialogFragment() {

    /**
     * Argument keys shared by newInstance and initView; a value written under one key must be read
     * back under the same key.
     */
    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val CONTENT = "content"
        const val WECHAT = "wechat"
        const val TYPE = "type"
        const val QRCODE = "qrcode"

        /**
         * A null id is stored as 0, while null strings are stored as they are.
         */
        fun newInstance(id: Int?, name: String?, content: String?, wechat: String?, type: String, qrcode: String?) =
            MineShequnDf().apply {
                arguments = Bundle().apply {
                    putInt(ID, id ?: 0)
                    putString(NAME, name)
                    putString(CONTENT, content)
                    putString(WECHAT, wechat)
                    putString(TYPE, type)
                    putString(QRCODE, qrcode)
                }
            }
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_mine_shequn

    override fun initView(mContentView: View) {
        // orEmpty turns a missing argument into an empty string, so the TextUtils.isEmpty checks
        // below treat missing and empty values alike as absent.
        val wechat = arguments?.getString(WECHAT).orEmpty()
        val qrcode = arguments?.getString(QRCODE).orEmpty()
        mContentView.findViewById<TextView>(R.id.tv_title).text = arguments?.getString(NAME)
        mContentView.findViewById<TextView>(R.id.tv_content).text = arguments?.getString(CONTENT)
        val ivQrcode = mContentView.findViewById<AppCompatImageView>(R.id.iv_qrcode)
        if (TextUtils.isEmpty(qrcode)) {
            ivQrcode.visibility = View.GONE
        } else {
            GlideUtils.loadImageView(activity, qrcode, ivQrcode)
        }
        val tvWechat = mContentView.findViewById<TextView>(R.id.tv_wechat)
        val tvCopy = mContentView.findViewById<TextView>(R.id.tv_copy)
        if (TextUtils.isEmpty(wechat)) {
            tvWechat.visibility = View.GONE
            tvCopy.visibility = View.GONE
        } else {
            tvWechat.text = "微信号：$wechat"
            // The steps run as copy, toast, open WeChat, then dismiss; requireContext is read
            // before dismiss, while the dialog is still attached.
            tvCopy.setOnClickListener {
                ClipBoardUtils.clipboardCopyText(wechat)
                ToastUtils.showToast("微信号已复制")
                DevicesUtil.openWechat(requireContext())
                dismiss()
            }
        }
        mContentView.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun init() {
    }
}
