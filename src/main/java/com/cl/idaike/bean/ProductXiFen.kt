/*
 * Holds three optional strings; each defaults to empty when omitted.
 */
package com.cl.idaike.bean

data class ProductXiFen(
        val loan: String? = "",//借款
        val creditCard: String? = "",
        val goodShop: String? = ""
)
