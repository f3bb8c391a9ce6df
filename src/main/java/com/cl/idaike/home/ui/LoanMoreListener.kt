package com.cl.idaike.home.ui

import android.view.View

import com.cl.library.constant.BusMessage

import org.greenrobot.eventbus.EventBus

/**
 * "More loans": message 11 makes MainActivity show the home tab on its loan page (homeId "1").
 */
class LoanMoreListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getDefault().post(BusMessage(11))
    }
}
