/*
 * Builds a price label by appending 元 to the given text and shrinking only that unit to 60% size,
 * returning the styled string for the caller to display.
 */
package com.cl.idaike.home.present

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

object CombineVideoPresent{
    fun initPrice(str:String?): SpannableString {
        val style= SpannableString("${str}元")
        // The span starts right after str; a null str renders as "null元" but starts at 0, so all
        // five characters shrink.
        style.setSpan(RelativeSizeSpan(0.6f),str?.length?:0, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return style
    }
}
