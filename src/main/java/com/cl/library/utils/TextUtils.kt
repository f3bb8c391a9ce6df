package com.cl.library.utils

object TextUtils {
    /** 为 null、空串或 "null" 时返回 true */
    fun equalsNull(str: String?): Boolean = str.isNullOrEmpty() || str == "null"
}
