/*
 * Shows a full-screen guide dialog holding a TaskProgressView placed at a vertical offset given by
 * the caller. newInstance packs the position and task fields into the arguments, and initView
 * reads them back, adds the view, sets its top margin and passes the data on. The back key is
 * swallowed, so the dialog closes only through click, which the progress view calls through
 * SupplyClick.
 */
package com.cl.idaike.find.ui

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.cl.idaike.R
import com.cl.idaike.views.TaskProgressView
import com.cl.library.base.BaseDialogFragment
import com.cl.library.utils.DevicesUtil

class MoneyTaskGuideDf : BaseDialogFragment(), TaskProgressView.SupplyClick {
    var page = 1

    companion object {
        fun newInstance(
            x: Int,
            y: Int,
            icon: String,
            condition: String,
            rewardMoney: String,
            rewardDesc: String,
            progress: Float,
            button: String,
            jump: String
        ): MoneyTaskGuideDf {
            val df = MoneyTaskGuideDf()
            val bundle = Bundle()
            bundle.putInt("x", x)
            bundle.putInt("y", y)
            bundle.putString("icon", icon)
            bundle.putString("condition", condition)
            bundle.putString("rewardMoney", rewardMoney)
            bundle.putString("rewardDesc", rewardDesc)
            bundle.putFloat("progress", progress)
            bundle.putString("button", button)
            // Both keys get the same jump value; initView reads them back separately and passes
            // them to initData as two arguments.
            bundle.putString("newJump", jump)
            bundle.putString("jump", jump)
            df.arguments = bundle
            return df
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.df_money_task_guide
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            // Sizes the window to the whole screen on every start; the key listener then returns
            // true only for the back key, consuming it so the dialog stays open, while other keys
            // return false and are handled normally.
            window?.setLayout(DevicesUtil.getScreenWidth(), DevicesUtil.getScreenHeight())
            // 屏蔽返回键
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    override fun init() {
    }

    override fun initView(mContentView: View?) {
        var x = arguments?.getInt("x")
        // A missing y falls back to 0, which puts the guide at the top.
        val y = arguments?.getInt("y") ?: 0
        val taskProgressView = TaskProgressView(activity!!)
        val progressGuideRoot = mContentView?.findViewById(R.id.progress_guide_root) as LinearLayout?
        progressGuideRoot?.addView(
            taskProgressView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The cast requires progress_guide_root to sit inside a ConstraintLayout.
        val layoutParams = progressGuideRoot?.layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight = DevicesUtil.getMiuiStatusHeight()
        // The status bar height is subtracted only on API 21+ when it is at least 72 px: y = 500
        // with an 80 px bar gives 420, while a 60 px bar leaves 500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && statusBarHeight >= 72) {
            layoutParams.topMargin = y - statusBarHeight
        } else {
            layoutParams.topMargin = y - statusBarHeight * 0
        }
        progressGuideRoot.layoutParams = layoutParams
        // Registers this dialog so the progress view's button reaches click().
        taskProgressView.initSupplyClick(this)
        // Missing arguments fall back to empty strings and 0f.
        var icon: String = this.arguments?.getString("icon") ?: ""
        var condition: String = this.arguments?.getString("condition") ?: ""
        var rewardMoney: String = this.arguments?.getString("rewardMoney") ?: ""
        var rewardDesc: String = this.arguments?.getString("rewardDesc") ?: ""
        var progress: Float = this.arguments?.getFloat("progress") ?: 0f
        var button: String = this.arguments?.getString("button") ?: ""
        var newJump: String = this.arguments?.getString("newJump") ?: ""
        var jump: String = this.arguments?.getString("jump") ?: ""

        // progress is truncated toward zero, so 45.9 becomes 45 and 0.75 becomes 0.
        taskProgressView.initData(
            icon,
            condition,
            rewardMoney,
            rewardDesc,
            progress.toInt(),
            button,
            newJump,
            jump
        )
    }

    /**
     * Called by TaskProgressView through SupplyClick; with the back key blocked, this is the
     * dialog's exit path.
     */
    override fun click() {
        dismiss()
    }
}
