package com.cl.library.localdata

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over MMKV: reads and writes key, with default for a missing key. The type of
 * default picks the MMKV call (String, Int, Boolean, Long or Float).
 */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(MMKVUtil.mmkv) {
        when (default) {
            is String -> decodeString(key, default)
            is Int -> decodeInt(key, default)
            is Boolean -> decodeBool(key, default)
            is Long -> decodeLong(key, default)
            is Float -> decodeFloat(key, default)
            else -> throw IllegalArgumentException("Preference cannot hold ${property.name}")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putMMKV(value as Any, key)
    }
}
