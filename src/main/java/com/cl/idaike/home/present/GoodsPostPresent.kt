/*
 * Formats product-detail labels as spanned text, each method combining a fixed Chinese label with
 * caller values and applying colour, size, bold or strikethrough over computed index ranges. The
 * indices are hard-coded to the label lengths, so changing any label text means updating the
 * matching offsets. Most methods replace the view's text, while the strikethrough and coupon
 * helpers append, so a caller must clear the view first if it is reused.
 */
package com.cl.idaike.home.present

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView

import com.example.library.utils.ColorUtils

object GoodsPostPresent{
    /**
     * 中划线显示原价
     */
    fun addStrikeSpan(textView:TextView,str:String) {
        val  spanStrike = SpannableString("京东价¥$str")
        // Strikethrough covers the whole appended string, including the label, not just the
        // number.
        spanStrike.setSpan(StrikethroughSpan(), 0, spanStrike.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(spanStrike)
    }

    fun quanText(textView:TextView,str1:String,str2:String) {
        // Only "¥" plus str1 (indices 0 to str1.length+1) is enlarged; the condition text keeps
        // normal size.
        val spanStrike = SpannableString("¥$str1  满$str2" + "元可用")
        spanStrike.setSpan(RelativeSizeSpan(1.15f), 0, str1.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(spanStrike)
    }

    /**
     * 商品价格
     */
    fun priceStyle(textView: TextView,str1:String,str2:String){
        val style= SpannableString(str1+str2)
        // Colour starts one character before str2, so it also covers the last character of str1 as
        // well as the whole of str2.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#FF2424")), str1.length-1, str1.length+str2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Size and bold cover only str2, starting exactly at str1.length.
        style.setSpan(RelativeSizeSpan(1.5f), str1.length, str1.length+str2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(StyleSpan(Typeface.BOLD), str1.length, str1.length+str2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text=style
    }

    /**
     * 拼团标签
     */
    fun tuanStyle(textView: TextView,str1:String){
        val style= SpannableString("拼团 "+str1+"人团")
        // "拼团 " is three characters, so str1 sits at 3 to str1.length+3 and "人团" fills the next
        // two indices.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#FF2424")), 3, str1.length+3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#2A2A2A")), str1.length+3, str1.length+5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(RelativeSizeSpan(1.2f), 3, str1.length+5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text=style
    }

    /**
     * 优惠卷标签
     */
    fun quanStyle(textView: TextView,str1:String,str2:String){
        val style= SpannableString("优惠券 ¥"+str1+"(满"+str2+"可用)")
        // Offset 4 is the ¥; the total length is str1.length+str2.length+10, so this colour runs
        // to the end of the text.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#FFB824")), 4, str1.length+10+str2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Enlarges ¥ plus str1 only, e.g. str1 "5" gives indices 4 to 6.
        style.setSpan(RelativeSizeSpan(1.2f), 4, str1.length+5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text=style
    }

    /**
     *原价
     */
    fun originalPriceStyle(textView: TextView,str1:String){
        val style= SpannableString("原价 ¥"+str1)
        // "原价 ¥" is four characters, so starting at 3 includes the ¥ along with str1.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#2A2A2A")), 3, str1.length+4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(RelativeSizeSpan(1.2f), 3, str1.length+4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text=style
    }

    fun addressStyle(textView: TextView,str1:String){
        val style= SpannableString("购买地址 "+str1)
        // Offset 5 skips "购买地址 " so only the address itself is coloured and enlarged.
        style.setSpan(ForegroundColorSpan(ColorUtils.parseColor("#0088FF")), 5, str1.length+5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(RelativeSizeSpan(1.2f), 5, str1.length+5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text=style
    }
}
