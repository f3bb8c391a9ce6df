/*
 * Shares one Gson instance and converts values to and from JSON, using a reified TypeToken so that
 * generic types such as List<User> keep their element type.
 */
package com.cl.library.localdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 *gson封装工具
 */
object GsonUtil {
    val gson:Gson = Gson()
   inline fun <reified T> toJson(instance: T): String {
        val type = object : TypeToken<T>() {}.type;
        return  gson.toJson(instance, type);
    }

   inline fun <reified T> fromJson(jsonStr:String):T{
        val type = object : TypeToken<T>() {}.type;
        return gson.fromJson(jsonStr,type)
    }


}
