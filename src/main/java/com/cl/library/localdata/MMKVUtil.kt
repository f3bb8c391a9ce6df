package com.cl.library.localdata

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Reads from the default MMKV instance and returns fixed defaults when a key was never written: 0,
 * 0f, 0L, "", an empty set or false. It also parses stored JSON strings back into objects.
 */
object MMKVUtil {
     val mmkv:MMKV = MMKV.defaultMMKV()

    /**
     * Returns null when nothing is stored under key; otherwise it parses the stored JSON as T
     * through toBean.
     */
    inline  fun <reified T> getByKey(key: String): T? {
        return mmkv.decodeString(key, null)?.toBean<T>()
    }


    fun decodeInt(key: String): Int {
        return mmkv.decodeInt(key, 0);
    }

    fun decodeFloat(key: String): Float {
        return mmkv.decodeFloat(key, 0.0f);
    }

    fun decodeLong(key: String): Long {
        return mmkv.decodeLong(key, 0L);
    }

    fun decodeString(key: String): String {
        return mmkv.decodeString(key,"");
    }

    fun decodeStringSet(key: String): Set<String> {
        return mmkv.decodeStringSet(key, setOf());
    }

    fun decodeBoolean(key: String): Boolean {
        return mmkv.decodeBool(key, false);
    }

    //返回 jsonobject
    fun decodeAny(key: String): JsonObject {
        // Parses the stored string into a Gson JsonObject tree, so the key should hold a JSON
        // object, such as one written by Any.putMMKV.
        val content: String = mmkv.decodeString(key,null);
        return GsonUtil.gson.fromJson(content, object : TypeToken<JsonObject>() {}.type);
    }


}
