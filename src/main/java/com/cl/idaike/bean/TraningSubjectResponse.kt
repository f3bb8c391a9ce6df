/*
 * Immutable record for one training subject; every property has a default, so it can be built with
 * no arguments.
 */
package com.cl.idaike.bean

data class TraningSubjectResponse(
    val id: String = "",
    val subject: String = "",
    val img: String = "",
    val createTime: String = "",
    val sort: String = "",
    val tacticalNum: String = "",
    val read: Int = 0
)
