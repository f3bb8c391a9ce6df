/*
 * New-user benefit dialog that cannot be dismissed with the back key or an outside touch, only
 * through its own buttons. newInstance stores an id and a banner url in the arguments. initView
 * reads them, then calls intoImage to load the banner and start a zoom animation, and finally
 * wires the poster and close clicks. onCreateView replaces the inherited inflation step so it can
 * make the window transparent and block cancelling before the view is returned.
 */
package com.cl.idaike.home.ui

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cl.idaike.R
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseDialogFragment
import com.cl.library.utils.DevicesUtil

/**
 * 新人福利特权弹窗
 */
class HomeNewerBenefitDF: BaseDialogFragment() {

    companion object {

        const val ID = "id"
        const val BANNER_URL = "banner_url"

        fun newInstance(id :String?, banner_url :String?) : HomeNewerBenefitDF {
            val df = HomeNewerBenefitDF()
            val bundle = Bundle()
            bundle.putString(ID, id)
            bundle.putString(BANNER_URL, banner_url)
            df.arguments = bundle
            return df
        }
    }

    /**
     * The setter is exposed to Java under the name setId. The value is filled from the arguments
     * in initView and is empty when missing.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * Filled in initView and passed to Glide unchanged. An absent argument becomes an empty
     * string.
     */
    var banner_url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mDialog = dialog
        // The inflated view is stored in the inherited mContentView field and is also the value
        // this method returns.
        mContentView = inflater.inflate(getContentViewLayoutID(), container)
        if (mDialog != null) {
            // A transparent window background lets only the layout's own shapes show around the
            // poster.
            mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.setCancelable(false)
            mDialog.setCanceledOnTouchOutside(false)

            // Returning true for KEYCODE_BACK consumes the back press so the dialog stays open.
            // Every other key returns false and is passed on.
            mDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
        }
        return mContentView
    }

    override fun getContentViewLayoutID(): Int = R.layout.df_newer_opens

    override fun initView(mContentView: View) {
        id_2 = arguments?.getString(ID).orEmpty()
        banner_url = arguments?.getString(BANNER_URL).orEmpty()
        // intoImage is called only after banner_url has been read, because the Glide load uses it.
        intoImage()
        requireView().findViewById<AppCompatImageView>(R.id.iv_post).setOnClickListener {
            // Tapping the poster logs a click event first, then routes, then closes the dialog.
            PVNewLogUtils.btn_guide_window()
            RouteForward.schemeForward(requireActivity(), "idaiapp://find/moneyTask", true)
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun init() {
    }

    private fun intoImage() {
        if (requireView().findViewById<AppCompatImageView>(R.id.iv_post) == null) {
            return
        }
        if (requireView().findViewById<AppCompatImageView>(R.id.iv_close) == null) {
            return
        }
        Glide.with(this).load(banner_url).into(object : SimpleTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val resWidth = resource.intrinsicWidth
                val resHeight = resource.intrinsicHeight
                // For example, a 750×1000 banner gives a ratio of 1000 / 750 ≈ 1.333.
                val aspectRatio: Float =  (resHeight * 1.0 / resWidth).toFloat()

                val layoutParams = requireView().findViewById<AppCompatImageView>(R.id.iv_post)?.layoutParams as? LinearLayout.LayoutParams
                if (layoutParams != null) {
                    // The width is the screen width × 0.99 × the relative-width factor, and the
                    // height keeps the banner's ratio. With a 1080px screen and a factor of 1, the
                    // width is 1069px, and a 1.333 ratio gives a height of 1425px.
                    layoutParams.width = (DevicesUtil.getScreenWidth() * 0.99f * DevicesUtil.getRelativeScreenWidth()).toInt()
                    layoutParams.height = (aspectRatio * layoutParams.width).toInt()
                }
                requireView().findViewById<AppCompatImageView>(R.id.iv_post)?.layoutParams = layoutParams
                requireView().findViewById<AppCompatImageView>(R.id.iv_post)?.setImageDrawable(resource)
            }
        })
        val view = requireView().findViewById<AppCompatImageView>(R.id.iv_post)
        // The zoom runs from scale 0 to 1 and starts right away, independent of the Glide
        // callback. The poster therefore grows from nothing while the banner may still be loading.
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1.0f)
        valueAnimator.addUpdateListener {
            val rate = it.animatedValue as Float
            //缩放
            view?.scaleX = rate
            view?.scaleY = rate
        }
        // A repeat count of 0 plays the animation once, over 2000ms.
        valueAnimator.repeatCount = 0
        valueAnimator.duration = 2000
        //设置先加速后减速的插值器
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.start()
    }

}
