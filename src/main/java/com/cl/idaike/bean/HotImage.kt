/*
 * Flat holder of fourteen fields, each nullable and each with a default, so any subset may be
 * passed by name.
 */
package com.cl.idaike.bean

/**
 * type is the only Int?, defaulting to 0. Every other field is String? defaulting to empty,
 * including the isApply and isCommission flags.
 */
data class HotImage (val type: Int? = 0, val id: String? = "", val title: String? = "", val pic_url: String? = "", val scheme: String? = "",
                val product_name: String? = "", val product_id: String? = "", val label_name: String? = "", val isApply: String? = "", val logo: String? = "",
                val isCommission: String? = "", val document_content: String? = "", val document_price: String? = "", val document_unit: String? = ""
)
