/*
 * Describes one income entry: nullable text fields that default to empty strings, mutable open and
 * showOpen flags that start false, and an optional DataBean list.
 */
package com.cl.idaike.bean

/**
 * Because open and showOpen are constructor properties, flipping either one changes what equals
 * and hashCode return.
 */
data class IncomeListBean(val orderId: String?="",
                          val wageId: String?="",
                          val money: String? = "",
                          val type: String? = "",
                          val create_time: String? = "",
                          val day_status: String? = "",
                          val is_balance: String? = "",
                          val title: String? = "",
                          val img: String? = "",
                          var open: Boolean = false,
                          var showOpen: Boolean = false,
                          var data: List<DataBean>? = null
)
