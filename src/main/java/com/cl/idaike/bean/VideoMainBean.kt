/*
 * Summarizes one video group with its videos.
 */
package com.cl.idaike.bean

/**
 * totalPeriods and groupType are non-null, defaulting to 1; videoList must be supplied.
 */
data class VideoMainBean(
    val groupId:String?="",
    val groupName:String?="",
    val groupCover:String?="",
    val groupAttribute:String?="",
    val groupPayType:Int?=0,
    val totalPeriods:Int=1,
    val groupType:Int=1,
    val groupShareAccount:Float?=0f,
    val groupPrice:Float?=0f,
    val groupVideoNum:Int?=0,
    val unlockStatus:Int?=0,
    val videoList:MutableList<VideoSubBean>
)
