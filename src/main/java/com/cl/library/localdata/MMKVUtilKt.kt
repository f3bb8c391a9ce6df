/*
 * Writes values into the shared default MMKV through typed extension setters, each returning the
 * result of commit(). Other objects are stored as JSON strings, and putMMKV(value, key) picks the
 * setter from the runtime type: putMMKV(3, "k") calls Int.putMMKV, which calls putInt.
 */
package com.cl.library.localdata

import com.google.gson.reflect.TypeToken

fun Float.putMMKV(key: String): Boolean {
    return MMKVUtil.mmkv.putFloat(key, this).commit();
}

fun Int.putMMKV(key: String): Boolean {
    return MMKVUtil.mmkv.putInt(key, this).commit();
}

fun String.putMMKV(key: String): Boolean {
    return MMKVUtil.mmkv.putString(key, this).commit();
}

fun Set<String>.putMMKV(key: String): Boolean {
    return MMKVUtil.mmkv.putStringSet(key, this).commit();
}

fun Boolean.putMMKV(key: String): Boolean {
    return MMKVUtil.mmkv.putBoolean(key, this).commit();
}

fun Long.putMMKV(key: String): Boolean {
    return MMKVUtil.mmkv.putLong(key, this).commit();
}


/**
 * Objects without a typed setter are turned into JSON strings by Gson, so read them back with
 * getByKey or decodeAny. A Set<String> passed to putMMKV(value, key) also ends up here, because
 * the when has no Set branch.
 */
fun Any.putMMKV(key: String): Boolean {
      return MMKVUtil.mmkv.putString(key, GsonUtil.gson.toJson(this,object : TypeToken<Any>(){}.type)).commit();
}

/**
 * Two-argument form of the setters above, chosen by the type of value.
 */
@JvmName("putValueMMKV")
fun putMMKV(value: Any, key: String): Boolean = when (value) {
    is Float -> value.putMMKV(key)
    is Int -> value.putMMKV(key)
    is String -> value.putMMKV(key)
    is Boolean -> value.putMMKV(key)
    is Long -> value.putMMKV(key)
    else -> value.putMMKV(key)
}
