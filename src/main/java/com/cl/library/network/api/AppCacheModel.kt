package com.cl.library.network.api

import androidx.annotation.Keep

/**
 * AppCacheModel--用户是否清除缓存提示
 *
 */
@Keep
data class AppCacheModel(
   val version: String,
   val mobileName: String,
   val status: Int
)
