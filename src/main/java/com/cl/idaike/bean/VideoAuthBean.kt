/*
 * Immutable record of a video's trial, unlock, group payment and play fields; nullable strings
 * default to empty, numbers to zero.
 */
package com.cl.idaike.bean

data class VideoAuthBean(
    val trySeeSecond: Int = 0,
    val unlockStatus: Int = 0,
    val videoTrySee: Int = 0,
    val tyrSeePlayUrl: String? = "",
    val groupPayType: Int = 0,
    val videoCover: String? = "",
    val groupId: String? = "",
    val videoPlayId: String? = "",
    val playAuth: String? = "",
)
