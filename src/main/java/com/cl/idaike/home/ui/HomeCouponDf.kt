/*
 * Full-screen coupon dialog. onCreate sets the full-screen style before the dialog is built.
 * initView widens the poster image to 70% of the screen and wires two clicks: the close icon only
 * dismisses, while the poster routes to the coupon list page and then dismisses.
 */
package com.cl.idaike.home.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.cl.idaike.R
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseDialogFragment
import com.cl.library.utils.DevicesUtil

/**
 * 首页优惠券弹窗
 */
class HomeCouponDf : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in initView.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_home_coupon

    override fun initView(mContentView: View) {
        // The cast assumes the poster image sits inside a LinearLayout.
        val layoutParams = requireView().findViewById<AppCompatImageView>(R.id.iv_post).layoutParams as LinearLayout.LayoutParams
        // On a 1080px wide screen this gives (1080 × 0.7) = 756px.
        layoutParams.width = (DevicesUtil.getScreenWidth() * 0.7).toInt()
        requireView().findViewById<AppCompatImageView>(R.id.iv_post).layoutParams = layoutParams
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_post).setOnClickListener {
            RouteForward.schemeForward(activity
                ,"https://www.lender.example/v2/Wap/Spread/couponList")
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun init() {
    }
}
