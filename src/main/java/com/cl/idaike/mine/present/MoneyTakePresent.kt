/*
 * Emphasizes the leading amount of a string by making everything except its last six characters
 * black, bold and 1.8 times larger, then sets it on the TextView.
 */
package com.cl.idaike.mine.present

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

import com.example.library.utils.ColorUtils

class MoneyTakePresent {
    fun initMoney(tv: TextView, str: String) {
        val ssBuilder = SpannableString(str)
        // The end is length - 6, so a 10-character string styles indices 0 to 3; fewer than six
        // characters gives a negative end and setSpan throws.
        ssBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.parseColor("#000000")),
            0,
            str.length - 6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            str.length - 6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            RelativeSizeSpan(1.8f),
            0,
            str.length - 6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.text = ssBuilder
    }
}
