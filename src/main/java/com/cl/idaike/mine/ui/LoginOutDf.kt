/*
 * Confirmation dialog for logging out: on confirm it clears the stored login through
 * MMKVConstant.loginOut, posts BusMessage(34) on the default EventBus, then closes itself and its
 * hosting activity.
 */
package com.cl.idaike.mine.ui

import android.view.View
import android.widget.TextView

import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.constant.BusMessage
import com.cl.library.localdata.MMKVConstant

import org.greenrobot.eventbus.EventBus

/**
 * 退出登录确认：确定后清除登录信息，发出消息 34（首页打开退出登录页）并关闭设置页
 */
class LoginOutDf : BaseDialogFragment() {

    override fun getContentViewLayoutID(): Int = R.layout.df_mine_confirm

    override fun initView(mContentView: View) {
        mContentView.findViewById<TextView>(R.id.tv_content).text = "确定退出登录？"
        mContentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // The login is cleared before the message is posted; activity is null once the dialog is
        // detached, and then only the dialog closes.
        mContentView.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            MMKVConstant.loginOut()
            EventBus.getDefault().post(BusMessage(34))
            dismiss()
            activity?.finish()
        }
    }

    override fun init() {
    }
}
