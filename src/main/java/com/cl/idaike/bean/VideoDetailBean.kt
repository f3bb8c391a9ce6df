/*
 * Holds one video's details together with those of the group it belongs to, as an immutable value
 * type.
 */
package com.cl.idaike.bean

/**
 * Every parameter has a default, so an instance can be built with no arguments. The text fields
 * are nullable despite their defaults, so readers must still handle null.
 */
data class VideoDetailBean(
    val videoId: String? = "",
    val videoName: String? = "",
    val videoCover: String? = "",
    val videoLink: String? = "",
    val videoTrySee: Int = 0,
    val videoTrySeeSecond: String? = "",
    val videoLearnerInit: Int = 0,
    val videoDesc: String? = "",
    val videoTotalSecond: String? = "",
    val videoDescPic: String? = "",
    val groupName: String? = "",
    val groupId: String? = "",
    val groupCover: String? = "",
    val groupDesc: String? = "",
    val groupVideoNum: Int = 0,
    val groupShareAccount: String? = "",
    val groupPayType: Int = 0,
    val unlockStatus: Int = 0,
    val totalPeriods: Int = 0,
    val videoDuration: String? = ""
)
