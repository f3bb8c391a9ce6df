/*
 * Builds a SpannableString of the name and the coupon text joined by two spaces.
 */
package com.cl.idaike.find.present

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

object IdcardMakePresent {
    fun initNameAcoupon(context: Context, tv_logo: TextView, name: String, acoupon: String) {
        val spannableString = SpannableString("$name  $acoupon")
    }
}
