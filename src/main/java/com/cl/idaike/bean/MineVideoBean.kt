/*
 * Video group data; groupVideoNum is a non-null Int that defaults to zero.
 */
package com.cl.idaike.bean

data class MineVideoBean(
    val groupId: String?="",
    val groupName: String?="",
    val groupCover: String?="",
    val groupDesc: String?="",
    val groupVideoNum: Int=0
)
