/*
 * Shows a contact dialog. newInstance stores a chat ID and a phone number in the fragment
 * arguments, and initView reads them back, fills the fields and wires the buttons. The dialog is
 * three quarters of the screen width, hides the chat row when the ID is empty, and greets the
 * saved username. Tapping phone opens the dialer; tapping chat copies the ID, tries to launch the
 * chat app and dismisses.
 */
package com.cl.idaike.mine.ui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.localdata.PreferenceWarp
import com.cj.util.ClipBoardUtils
import com.cl.library.utils.DevicesUtil
import com.cj.util.ToastUtils
import com.cl.library.view.TextImageView

/**
 * 成为上级弹窗
 */
class MineUpperDf : BaseDialogFragment() {
    var wechat: String? = ""
    var phone: String? = ""

    companion object {
        const val WECHAT = "wechat"
        const val PHONE = "phone"
        /**
         * The values go through the arguments Bundle, so they survive the system recreating the
         * fragment.
         */
        fun newInstance(wechat: String?, phone: String?): MineUpperDf {
            val dialog = MineUpperDf()
            val args = Bundle()
            args.putString(PHONE, phone)
            args.putString(WECHAT, wechat)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.df_upper_mine
    }

    override fun initView(mContentView: View) {
        val llContainer = requireView().findViewById<LinearLayout>(R.id.ll_container)
        // The cast requires the container's parent to be a LinearLayout; otherwise it throws.
        val layoutParams = llContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = (DevicesUtil.getScreenWidth() * 0.75f).toInt()
        // Reassigning layoutParams triggers a new layout pass; only changing the existing object
        // would not apply the new width.
        requireView().findViewById<LinearLayout>(R.id.ll_container).layoutParams =
            layoutParams
        phone = arguments?.getString(PHONE)
        wechat = arguments?.getString(WECHAT)
        requireView().findViewById<TextView>(R.id.et_wechat).text = wechat
        requireView().findViewById<TextView>(R.id.et_phone).text = phone
        // Both null and empty count as empty here, so a missing ID hides the whole chat row.
        if (TextUtils.isEmpty(wechat)) {
            requireView().findViewById<LinearLayout>(R.id.ll_wechat).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_wechat).visibility = View.VISIBLE
        }
        requireView().findViewById<TextImageView>(R.id.tv_title).text =
            "HI，" + PreferenceWarp.getUsername()
        requireView().findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
            val phoneApi = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phone")
            )
            startActivity(phoneApi)
        }
        requireView().findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            getWechatApi()
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }

    private fun getWechatApi() {
        // The copy happens before the launch attempt, so the ID stays on the clipboard even when
        // the app is missing.
        ClipBoardUtils.clipboardCopyText(wechat.toString())
//          跳转微信
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // FLAG_ACTIVITY_NEW_TASK starts the explicitly named launcher activity in its own
            // task. If that app is not installed, ActivityNotFoundException is caught below and a
            // toast asks the user to install it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = cmp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    override fun init() {
    }

}
