/*
 * Dialog that shows two lines of cashback text. forward packs both strings into the arguments
 * bundle, and initView reads them back into the fields and onto two text views. onStart then
 * resizes the dialog window's content to the screen width minus a fixed margin, with height
 * following the content.
 */
package com.cl.idaike.home.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.utils.DevicesUtil
import com.cl.library.view.TextImageView

/**
 * 特权返现弹窗
 */
class ExclusiveReturnDF: BaseDialogFragment() {

    override fun onStart() {
        super.onStart()
        // The width is the screen width less 140dp. For example, a 1080px screen at density 3
        // gives 1080 − 420 = 660px.
        val params = (getContentView().parent as? FrameLayout)?.layoutParams
        params?.width = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(140f).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        getContentView().layoutParams = params
    }

    companion object {

        const val DESC1 = "desc1"
        const val DESC2 = "desc2"

        fun forward(desc1: String?, desc2 :String?): ExclusiveReturnDF {
            val df = ExclusiveReturnDF()
            val bundle = Bundle()
            bundle.putString(DESC1, desc1)
            bundle.putString(DESC2, desc2)
            df.arguments = bundle
            return df
        }
    }

    var mDesc1: String? = ""
    var mDesc2: String? = ""

    override fun getContentViewLayoutID(): Int = R.layout.df_exclusive_return_layout

    override fun initView(mContentView: View) {
        requireView().findViewById<TextImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // If the arguments or keys are missing, both fields become null and the text views show
        // nothing.
        mDesc1 = arguments?.getString(DESC1)
        mDesc2 = arguments?.getString(DESC2)
        requireView().findViewById<TextView>(R.id.tv_desc1).text = mDesc1
        requireView().findViewById<TextView>(R.id.tv_desc2).text = mDesc2
    }

    override fun init() {
    }
}
