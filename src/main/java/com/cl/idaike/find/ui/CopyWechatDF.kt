/*
 * Shows WECHAT_ID in an AlertDialog. The positive button copies it to the clipboard, then calls
 * DevicesUtil.openWechat. The negative button just closes the dialog.
 */
package com.cl.idaike.find.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cl.library.extentions.copyToClipBoard
import com.cl.library.utils.DevicesUtil

/**
 * 复制微信号并打开微信
 */
class CopyWechatDF : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage("微信号：$WECHAT_ID\n复制后打开微信搜索添加")
            .setPositiveButton("复制并打开微信") { _, _ ->
                requireContext().copyToClipBoard(WECHAT_ID)
                DevicesUtil.openWechat(requireContext())
            }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        /**
         * The same constant is both displayed and copied, so one change updates both.
         */
        const val WECHAT_ID = "YOUR_WECHAT_ID"
    }
}
