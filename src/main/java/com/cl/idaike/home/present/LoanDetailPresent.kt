/*
 * Formats loan-detail figures by enlarging the number inside a fixed label and assigning the
 * result to the given view. Offsets depend on the label lengths, and the two rate methods keep the
 * last character of str at normal size.
 */
package com.cl.idaike.home.present

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import com.cl.library.utils.LogUtil

object LoanDetailPresent{
    fun eduInit(textView:TextView,str:String){
        val style= SpannableString("${str}元")
        // Everything but the trailing 元 is enlarged.
        style.setSpan(RelativeSizeSpan(1.8f),0, style.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
    }

    fun applyCount(textView:TextView,str:String){
        val style= SpannableString("${str}人推广过")
        // Enlarges str and the "人" right after it.
        style.setSpan(RelativeSizeSpan(1.2f),0,str.length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
    }

    fun vipRate(textView:TextView,str:String){
        val style= SpannableString("会员用户$str")
        // "会员用户" occupies indices 0 to 4; the span ends one short of the end, so str must be
        // non-empty.
        style.setSpan(RelativeSizeSpan(1.8f),4, style.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
    }

    fun normalRate(textView:TextView,str:String){
        // Logs the view's string form and the value before styling.
        LogUtil.i("gdsagdsagsdagsdag",textView.toString()+str)
        val style= SpannableString("普通用户$str")
        style.setSpan(RelativeSizeSpan(1.5f),4, style.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
    }

}
