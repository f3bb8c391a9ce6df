/*
 * Material record: text fields default empty; spread image list defaults null.
 */
package com.cl.idaike.bean

data class RecommandMaterialBean(
        val id: String? = "",
        val content: String? = "",
        val product_title: String? = "",
        val create_time: String? = "",
        val spread_imgs: List<MaterialSpreadImg>? = null
)
