/*
 * Turns a timestamp or date-time string into a short relative label.
 */
package com.cl.library.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * 一天内显示"刚刚"、"x分钟前"、"x小时前"，更早的显示"MM-dd"。
     * time 为秒或毫秒时间戳，或 "yyyy-MM-dd HH:mm:ss"；无法解析时原样返回。
     */
    fun formatMonthDayAgoDate(context: Context, time: String): String {
        val date: Date = when {
            // Thirteen digits are read as milliseconds, one to twelve as seconds; longer digit
            // strings fall to the date pattern, fail and come back unchanged.
            time.matches(Regex("\\d{13}")) -> Date(time.toLong())
            time.matches(Regex("\\d{1,12}")) -> Date(time.toLong() * 1000)
            else -> try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)
            } catch (e: Exception) {
                null
            } ?: return time
        }
        // Minutes are rounded down, so 150 minutes shows "2小时前"; a future time gives a negative
        // count and shows "刚刚".
        val minutes = (System.currentTimeMillis() - date.time) / 60000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            else -> SimpleDateFormat("MM-dd", Locale.CHINA).format(date)
        }
    }
}
