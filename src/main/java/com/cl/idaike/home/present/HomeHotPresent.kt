/*
 * Builds spanned titles for home list items, colouring chosen substrings by offsets tied to fixed
 * Chinese text. Two of the title methods share one TextView: one sets an end drawable and the
 * other clears every compound drawable, so a reused view shows the icon only after the method that
 * sets it.
 */
package com.cl.idaike.home.present

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.cl.library.utils.DevicesUtil
import com.example.library.utils.ColorUtils

object HomeHotPresent{
    fun goodsTitle(textView: TextView,str:String){
        val style= SpannableString(str)
        // Colours the last four characters; str must have at least four, or the start index goes
        // negative.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#F7494A")), style.length-4, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
    }

    fun huiyuanTitle(textView: TextView,str1:String,str2:String){
        val style= SpannableString("通过率"+str1+",今日已有"+str2+"人申请")
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#F7494A")), 3, str1.length+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Covers str2 plus "人": for "通过率80%,今日已有12人申请" (length 16) the span is 11 to 14.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#F7494A")), style.length-str2.length-3, style.length-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
        // Removes any icon norhuiyuanTitle left on this view.
        textView.setCompoundDrawables(null,null,null,null)
    }

    fun norhuiyuanTitle(textView: TextView,drawable:Drawable){
        textView.text="新人首单奖励"
        var res=drawable
        // setCompoundDrawables draws nothing without bounds; res is the caller's own drawable
        // object, so its bounds are changed in place.
        res.setBounds(0,0, DevicesUtil.dpToPx(25f).toInt(), DevicesUtil.dpToPx(15f).toInt())
        textView.setCompoundDrawables(null, null, res, null)
    }

    fun groupNumText(textView: TextView,number:Int?,total:Int?){
        val style= SpannableString("已更新"+number+"期，共"+total+"期")
        // Null number prints as "null" and toString also gives "null", so offsets stay aligned.
        // For 5 of 20, "已更新5期，共20期" spans 3 to 5 ("5期").
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#000000")), 3, number.toString().length+1+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Covers total plus the final "期": in the example above, 7 to 10.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#000000")), style.length-total.toString().length-1, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text=style
    }
}
