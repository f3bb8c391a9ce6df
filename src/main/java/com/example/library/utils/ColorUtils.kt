package com.example.library.utils

import android.graphics.Color

object ColorUtils {
    /** "#RRGGBB" or "#AARRGGBB" (or a colour name) to a colour int. */
    fun parseColor(color: String?): Int = Color.parseColor(color)
}
