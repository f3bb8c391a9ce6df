/*
 * Stateless helpers on a singleton object. One joins count, unit and hint and emphasizes the
 * count; the other appends an amount to a fixed label and emphasizes the amount.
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

object MyTeamPresent {

    fun ssTeamNumber(tv: TextView, count: String, unit: String, hint: String) {
        val s = count + unit + hint
        val ss = SpannableString(s)
        ss.setSpan(
            RelativeSizeSpan(1.8f),
            0,
            count.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Bold and color reach one character past the count. With count "12" and unit "ab", size
        // covers "12", bold covers only "a", and color covers "12a". If unit and hint are both
        // empty, the end passes the string and setSpan throws.
        ss.setSpan(StyleSpan(Typeface.BOLD), count.length, count.length+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#000")), 0, count.length+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv.text = ss
    }

    fun initMonthReturn(tv: TextView, strCount: String) {
        val ssBuilder = SpannableString("本月总返佣（元）$strCount")
        // Indices 0 to 5 bold the first five characters of the eight-character label, leaving its
        // parenthesized unit plain.
        ssBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            5,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The amount always starts at index 8, right after the label; an empty amount yields
        // zero-length spans at the end.
        ssBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            ssBuilder.length - strCount.length,
            ssBuilder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            ssBuilder.length - strCount.length,
            ssBuilder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.text = ssBuilder

    }
}
