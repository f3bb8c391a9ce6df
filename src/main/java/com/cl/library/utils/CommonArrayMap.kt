/*
 * Builds a request parameter map already holding the stored userId and the app version code, and
 * lets callers add more entries. getMap and map return the same live map.
 */
package com.cl.library.utils

import android.util.ArrayMap

import com.cj.util.verCodeF
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil

class CommonArrayMap {
    private val params: ArrayMap<String, Any?> by lazy { ArrayMap() }

    init {
        params["userId"] = MMKVUtil.decodeString(MMKVConstant.userId)
        params["versionCode"] = verCodeF()
    }

    fun put(key: String, value: Any?) {
        params[key] = value
    }

    /**
     * Lets callers write map["key"] = value, which does the same as put.
     */
    operator fun set(key: String, value: Any?) = put(key, value)

    fun getMap(): ArrayMap<String, Any?> {
        return params
    }

    @get:JvmName("map")
    val map get() = params
}
