/*
 * Pairs a rate string with a nullable ProductXiFen value that defaults to null.
 */
package com.cl.idaike.bean

data class XiFenBeanToTal(
    val rate: String? = "",
    val value: ProductXiFen? = null
)
