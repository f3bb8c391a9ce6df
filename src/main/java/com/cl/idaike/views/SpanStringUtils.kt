/*
 * Builds styled SpannableString labels for prices, counts, coupons and notices. Each method either
 * builds the text from its arguments or takes a finished string from the caller. It then finds the
 * part to emphasise by character offsets and applies bold, colour or relative-size spans there. No
 * state is kept between calls. Most offsets assume a fixed layout of the text, so the inputs must
 * match that layout or setSpan throws.
 */
package com.cl.idaike.views

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.example.library.utils.ColorUtils

object SpanStringUtils {

    /**
     * An empty or null count returns the plain zero text with no spans. Otherwise count starts at
     * index 4, after the three-character prefix and a space. The span end count.length + 5 also
     * takes in the following space: count "12" gives spans over 4..7, which is "12 ".
     */
    fun videosCount(count: String): SpannableString {
        return if (TextUtils.isEmpty(count)) {
            SpannableString("已更新 0 期")
        } else {
            val spannableString = SpannableString("已更新 $count 期")
            spannableString.setSpan(
                ForegroundColorSpan(ColorUtils.parseColor("#0D0D0D")),
                4,
                count.length + 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                4,
                count.length + 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString
        }
    }

    /**
     * Builds the amount plus unit, then a line break and type. The amount is enlarged 2.5x and
     * bolded. A separate bold span covers only the single unit character at index count.length.
     */
    fun initCouponMoney(count: String, type: String): SpannableString {
        val spannableString = SpannableString("${count}元\n$type")
        spannableString.setSpan(
            RelativeSizeSpan(2.5f),
            0,
            count.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            count.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            count.length,
            count.length + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The caller must pass a str whose last two characters follow count directly. For a
     * 10-character str and count "12", the bold black span covers indices 6..8.
     */
    fun initVideoCombine(str: String, count: String): SpannableString {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            str.length - 2 - count.length,
            str.length - 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ColorUtils.parseColor("#000000")),
            str.length - 2 - count.length,
            str.length - 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The last three characters are the two decimals and the unit, and they are shrunk to 0.7x.
     * For example, 12.5 becomes "12.50元" and "50元" is shrunk. If formatting fails, the plain
     * unstyled text is returned.
     */
    fun videoBuyInit(count: Float): SpannableString {
        val str: String
        return try {
            str = String.format("%.2f", count)
            val spannableString = SpannableString("$str" + "元")
            spannableString.setSpan(
                RelativeSizeSpan(0.7f),
                spannableString.length - 3,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString
        } catch (e: Exception) {
            SpannableString(count.toString() + "元")
        }

    }

    /**
     * Same as videoBuyInit but with a leading minus. The fallback text has no span and no minus
     * sign.
     */
    fun mousVideoBuyInit(count: Float): SpannableString {
        val str: String
        return try {
            str = String.format("%.2f", count)
            val spannableString = SpannableString("-$str" + "元")
            spannableString.setSpan(
                RelativeSizeSpan(0.7f),
                spannableString.length - 3,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString
        } catch (e: Exception) {
            SpannableString(count.toString() + "元")
        }

    }

    /**
     * count must sit just before the final character of str. That range is enlarged 1.1x and
     * bolded, and the last character is left plain.
     */
    fun videoCouponInit(str: String, count: String): SpannableString {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            RelativeSizeSpan(1.1f),
            spannableString.length - count.length - 1,
            spannableString.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.length - count.length - 1,
            spannableString.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Only the fixed prefix label is bolded. The appended str keeps normal style.
     */
    fun productStr(str: String): SpannableString {
        val spannableString = SpannableString("请注意：$str")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            "请注意：".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
