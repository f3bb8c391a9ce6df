/*
 * Resolves string resources and colour strings through the app context that AppUtils provides.
 */
package com.cl.library.utils

import android.graphics.Color
import androidx.annotation.StringRes

object ResourcesUtils {

    fun getString(@StringRes id: Int): String = AppUtils.getContext().getString(id)

    /** "#RRGGBB" / "#AARRGGBB" 转颜色值 */
    fun parseColor(color: String): Int = Color.parseColor(color)
}
