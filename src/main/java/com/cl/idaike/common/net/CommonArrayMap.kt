package com.cl.idaike.common.net

/**
 * 请求参数：与 com.cl.library.utils.CommonArrayMap 相同（put / map / getMap）。
 */
typealias CommonArrayMap = com.cl.library.utils.CommonArrayMap
