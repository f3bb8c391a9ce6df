/*
 * Colors and enlarges the middle of a money string, leaving a fixed four-character prefix and a
 * five-character suffix unstyled.
 */
package com.cl.idaike.mine.present

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import com.example.library.utils.ColorUtils

class AddBankPresent {
    fun initMoney(tv: TextView, str: String) {
        val ssBuilder = SpannableString(str)
        // The end index is exclusive, so a 12-character string styles indices 4 to 6; fewer than
        // nine characters puts the end before the start and setSpan throws.
        ssBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.parseColor("#0087FD")),
            4,
            str.length - 5,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            RelativeSizeSpan(1.1f),
            4,
            str.length - 5,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.text = ssBuilder
    }

}
