/*
 * Shows a full-screen dialog with a poster image loaded from a URL passed in its arguments, plus a
 * close button. newInstance stores the URL in the bundle. initView reads the URL back, starts the
 * load and wires the close icon. The back key, outside taps and cancelling are all blocked, so
 * that icon is the only way out. When the image arrives, the poster view is sized to 80% of the
 * screen width with its height set by the image's aspect ratio, while a scale-up animation runs on
 * the same view from the moment loading begins.
 */
package com.cl.idaike.find.ui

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
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.utils.DevicesUtil

class MoneyTaskMissionDF : BaseDialogFragment() {

    companion object {
        const val URL: String = "url"


        /**
         * Keeping the URL in the arguments bundle rather than a field lets it be read back in
         * initView after the fragment is recreated.
         */
        fun newInstance(url: String): MoneyTaskMissionDF {
            val f = MoneyTaskMissionDF()
            val bundle = Bundle()
            bundle.putString(URL, url)
            f.arguments = bundle
            return f
        }

    }

    /**
     * Stays empty until initView runs, and also stays empty when the argument is missing.
     */
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        mContentView = inflater.inflate(getContentViewLayoutID(), container)
        if (dialog != null) {
            if (dialog.window != null) {
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Together with the key listener below, this makes the close icon the only exit.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // 拦截返回键
            dialog.setOnKeyListener(
                    DialogInterface.OnKeyListener { dialog, keyCode, event ->
                        return@OnKeyListener keyCode == KeyEvent.KEYCODE_BACK
                    })
        }
        return mContentView
    }

    override fun initView(mContentView: View) {
        // Must run before intoImage, which loads from this field.
        url = arguments?.getString(URL) ?: ""

        intoImage()

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.df_money_mission
    }

    override fun init() {

    }

    private fun intoImage() {
        Glide.with(this).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // 按图片宽高比设置海报尺寸
                val imageWidth: Int = resource.intrinsicWidth
                val imageHeight: Int = resource.intrinsicHeight

                // Multiplying by 1.0 first avoids integer division; a 600x900 image gives scale
                // 1.5.
                val scale = (imageHeight * 1.0 / imageWidth).toFloat()

                val layoutParams =
                        requireView().findViewById<AppCompatImageView>(R.id.iv_post)?.layoutParams as? ConstraintLayout.LayoutParams

                // On a 1080 px wide screen the width becomes 864 px, and with scale 1.5 the height
                // becomes 1296 px.
                layoutParams?.width = (DevicesUtil.getScreenWidth() * 0.8f).toInt()
                layoutParams?.height = (scale * layoutParams.width).toInt()

                requireView().findViewById<AppCompatImageView>(R.id.iv_post)?.setLayoutParams(layoutParams)
                requireView().findViewById<AppCompatImageView>(R.id.iv_post)?.setImageDrawable(resource)

            }

        })

        // The animation starts right away and does not wait for the image, so the view grows while
        // the load may still be pending.
        val view = requireView().findViewById<AppCompatImageView>(R.id.iv_post)
        val animator: ValueAnimator = ValueAnimator.ofFloat(0F, 1.0F)
        // Each frame sets the view's scale to the current value, growing it from 0 to
        // full size over 2 seconds.
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            view?.scaleX = value
            view?.scaleY = value
        }

        animator.repeatCount = 0
        // 2000 ms, played once since repeatCount is 0.
        animator.duration = 2 * 1000L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }


}
