/*
 * Styles a money amount between a prefix and a unit so that only the middle number is enlarged and
 * bolded, then writes it into the given view.
 */
package com.cl.idaike.home.present

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

object CreditAdapterPresent {
    fun initFanMoney(textView: TextView, pre: String, money: String, unit: String) {
        val style= SpannableString(pre+money+unit)
        // Span range excludes both ends: with pre "返", money "12", unit "元" it covers indices 1 to
        // 3, just "12".
        style.setSpan(RelativeSizeSpan(1.8f),pre.length, style.length-unit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(StyleSpan(Typeface.BOLD),pre.length, style.length-unit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = style
    }
}
