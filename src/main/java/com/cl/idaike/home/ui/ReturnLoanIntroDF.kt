/*
 * Shows a cashback explanation dialog. forward packs a description and an image URL into the
 * arguments. initView shows the text, loads the image through GlideUtils and makes the close icon
 * dismiss the dialog, and onStart sizes the dialog's container.
 */
package com.cl.idaike.home.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.image.GlideUtils
import com.cl.library.utils.DevicesUtil

class ReturnLoanIntroDF : BaseDialogFragment() {

    /**
     * Both are replaced from the arguments in initView and become null if a key is absent.
     */
    var mCommissionIntroduce: String? = ""
    var mCommissionIntroUrl: String? = ""

    override fun getContentViewLayoutID(): Int = R.layout.df_loan_return_desc

    override fun init() {

    }

    companion object {

        const val DESC = "desc"
        const val URL = "url"

        /*返现说明*/
        fun forward(progress_desc: String?, progress_url: String?): ReturnLoanIntroDF {
            val returnLoanIntroDF = ReturnLoanIntroDF()
            val  bundle = Bundle()
            bundle.putString(DESC, progress_desc)
            bundle.putString(URL, progress_url)
            returnLoanIntroDF.arguments = bundle
            return returnLoanIntroDF
        }
    }

    override fun initView(mContentView: View) {
        mCommissionIntroduce = arguments?.getString(DESC)
        mCommissionIntroUrl = arguments?.getString(URL)
        requireView().findViewById<TextView>(R.id.tv_desc).text = mCommissionIntroduce
        GlideUtils.loadImageViewFitXy(
                activity,
                mCommissionIntroUrl?:"",
                requireView().findViewById(R.id.iv_progress)
        )
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val dialog = contentView
        // When the content view's parent is not a FrameLayout, the cast gives null and no size is
        // set.
        val windowManager= dialog.parent as? FrameLayout
        val layoutParams = windowManager?.layoutParams
        if (layoutParams != null) {
            // Screen width minus 80 dp: a 1080 px screen at density 3 gives 1080 - 240 = 840 px.
            layoutParams.width = DevicesUtil.getScreenWidth() -
                    DevicesUtil.dpToPx(80f).toInt()
        }
        if (layoutParams != null) {
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
        dialog.layoutParams=layoutParams
    }
}
