/*
 * Renders a percentage into a view, enlarging only the numeric parts; the JvmName annotation fixes
 * the Java-facing class name for these top-level functions.
 */
@file:JvmName("CreditAdapterPresentKt")

package com.cl.idaike.home.present

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import com.cl.library.utils.TextUtils

fun addPercentUnit(textView:TextView,money:String,show:String){
    // Single value: every character except the trailing % is enlarged.
    if(TextUtils.equalsNull(show)){
        val span= SpannableString("$money%")
        span.setSpan(RelativeSizeSpan(1.6f),0, span.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=span
    }else{
        // Two values: with money "10" and show "5" the text "10+5%" has spans 0 to 2 and 3 to 4,
        // leaving "+" and "%" small.
        val span= SpannableString("$money+$show%")
        span.setSpan(RelativeSizeSpan(1.6f),0, money.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(RelativeSizeSpan(1.6f),span.length-1-show.length, span.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=span
    }

}
