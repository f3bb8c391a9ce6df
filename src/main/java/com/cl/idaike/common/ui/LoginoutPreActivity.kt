/*
 * Full-screen page shown after logout, whose only exit is its button because back presses are
 * swallowed. A tap, when ClickUtil.canClick() allows it, opens LoginActivity with a fade
 * transition and finishes this screen. It then posts BusMessage(35) on the default EventBus.
 */
package com.cl.idaike.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.library.constant.BusMessage
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

/**
 * LoginoutPreActivity class.
 *
 * 退出登录
 *
 */

class LoginoutPreActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loginout_pre)
        ImmersionBar.with(this).fullScreen(true).init()

        findViewById<TextView>(R.id.tv_loginout).setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                if (ClickUtil.canClick()){
                    startActivity(
                        Intent(
                            this@LoginoutPreActivity,
                            LoginActivity::class.java
                        )
                    )
                    // Must follow startActivity so the given animations apply to this switch.
                    overridePendingTransition(
                        R.anim.fade_out,
                        R.anim.hold_out
                    )
                    finish()

                    EventBus.getDefault().post(
                        BusMessage(35)
                    )
                }
            }
        })
    }

    /**
     * Returning true for back consumes the key, so the default finish never runs; other keys go to
     * the base handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
