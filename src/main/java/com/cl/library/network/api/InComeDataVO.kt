/*
 * Immutable card data; only todayAmount and deadLineToast may be null.
 */
package com.cl.library.network.api

data class InComeDataVO(
    val name: String,
    val amount: String,
    val todayAmount: String?,// 今日预估
    val linkUrl: String,//跳转链接
    val type: Int = 0,//卡片类型
    val deadLineToast:Boolean?
)
