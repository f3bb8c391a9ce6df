package com.cl.library.network

/**
 * 基础结构
 * @param code：200-请求成功  20001-重新登录 ，其他码：请求失败
 * @param msg：错误信息
 * @param data：泛型 成功返回数据类型
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T)
