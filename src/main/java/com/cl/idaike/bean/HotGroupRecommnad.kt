/*
 * Holds nullable group fields. Only scheme has a default, an empty string, so every other argument
 * must be passed.
 */
package com.cl.idaike.bean

data class HotGroupRecommnad(val groupId: Int?, val groupName: String?, val groupCover: String?, val groupDesc: String?, val scheme: String? = "", val totalPeriods: Int?, val groupVideoNum: Int?)
