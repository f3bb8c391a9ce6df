/*
 * Pairs a name with a nullable MoneyTaskItem list that defaults to null, not empty.
 */
package com.cl.idaike.bean

data class MoneyTaskBean(
    val name: String?="",
    val list: List<MoneyTaskItem>?=null
)
