package com.cl.idaike.common.net

/**
 * 接口返回的基础结构
 * @param code 0-请求成功 8888-需绑定手机号 11111-重新登录，其他码：请求失败
 * @param message 提示信息
 * @param data 泛型 成功返回数据类型
 */
data class BaseResponse<T>(val code: Int, val message: String, val data: T)
