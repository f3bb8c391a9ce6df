/*
 * Describes one agent row with ten required fields: counts, grade and amounts as Int, time and
 * contact details as String.
 */
package com.cl.library.network.api

data class AgentListBean(
    val addTime: String,
    val allAgent: Int,
    val grade: Int,
    val id: Int,
    val monthAgent: Int,
    val monthAmount: Int,
    val nickName: String,
    val phone: String,
    val wechatId: String,
    val regionDesc:String
)
