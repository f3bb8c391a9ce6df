package com.cl.idaike.bean

/**
 * 有新的选款数量
 */
data class HotDynamicChoose(
    val data: String? = "",
)
