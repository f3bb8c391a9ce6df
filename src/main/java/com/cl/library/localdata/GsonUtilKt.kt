/*
 * These are extension-function forms of GsonUtil's conversions, using the same shared Gson and
 * TypeToken, so calls read as value.toJson() or str.toBean<T>().
 */
package com.cl.library.localdata

import com.google.gson.reflect.TypeToken

/**
 * 对象转成json
 */
 inline fun<reified T> T.toJson():String{
    val type = object : TypeToken<T>() {}.type;
    return GsonUtil.gson.toJson(this, type);
}

/**
 * json转成指定对象
 */
inline  fun<reified T> String.toBean():T{
    return GsonUtil.gson.fromJson(this,object : TypeToken<T>() {}.type);
}
