/*
 * Presents a dialog fragment with the df_product_negative layout whose only setup widens its title
 * to three quarters of the screen width; init is empty.
 */
package com.cl.idaike.home.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cl.idaike.R
import com.cl.library.base.BaseDialogFragment
import com.cl.library.utils.DevicesUtil

/**产品消极评价*/
class ProductNegativeDF:BaseDialogFragment(){
    override fun getContentViewLayoutID(): Int =R.layout.df_product_negative

    override fun init() {
    }

    override fun initView(mContentView: View) {
        val tvTitle:TextView =requireView().findViewById(R.id.tv_title)
        val params:LinearLayout.LayoutParams=tvTitle.layoutParams as (LinearLayout.LayoutParams)
        // On a 1080 px wide screen the title gets 810 px.
        params.width=(DevicesUtil.getScreenWidth()*0.75).toInt()
        requireView().findViewById<TextView>(R.id.tv_title).layoutParams=params
    }

}
