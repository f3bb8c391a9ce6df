/*
 * Highlights two places in a benefit sentence, the third character and the tail, by coloring them,
 * enlarging them 1.5 times and making them bold, then sets the result on the TextView.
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

class MemberBenefitIntroPresent {
    fun initUnDailiSS(tv: TextView, str: String) {
        val ssBuilder = SpannableString(str)
        // Indices 2 to 3 cover exactly one character, the third; the tail spans below need at
        // least four characters.
        ssBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.parseColor("#B47100")),
            2,
            3,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.parseColor("#B47100")),
            str.length - 4,
            str.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            RelativeSizeSpan(1.5f),
            2,
            3,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Size and bold stop at length - 1 while the color runs to length. For a 10-character
        // string, indices 6 to 9 are colored but only 6 to 8 are enlarged and bold, so the last
        // character keeps only the color.
        ssBuilder.setSpan(
            RelativeSizeSpan(1.5f),
            str.length - 4,
            str.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            2,
            3,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            str.length - 4,
            str.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.text = ssBuilder
    }
}
