/*
 * Holds one credit product entry; every field is nullable and has a default value.
 */
package com.cl.idaike.bean

/**
 * Defaults differ: status falls back to "1" and type to 0, while every other field falls back to
 * empty text.
 */
data class CreditListBean(
    val type: Int? = 0,
    val id: String? = "",
    val product_name: String? = "",
    val logo: String? = "",
    val status: String? = "1",
    val balance_type: String? = "",//余额等级
    val special_status: String? = "",
    val label_name: String? = "",
    val scheme: String? = "",
    val document_content: String? = "",
    val document_price: String? = "",
    val document_unit: String? = "",
    val isCommission: String? = "",
    val isApply: String? = "",
)
