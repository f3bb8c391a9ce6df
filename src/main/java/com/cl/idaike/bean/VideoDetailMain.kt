/*
 * Holds a video group's detail: pricing, unlock and share counts, and its module and video lists.
 */
package com.cl.idaike.bean

/**
 * Scalars default to empty or zero; the lists need values, and only moduleList can be reassigned.
 */
data class VideoDetailMain(
    val groupId: String? = "",
    val groupName: String? = "",
    val groupCover: String? = "",
    val groupPayType: Int? = 0,
    val groupPrice: Float? = 0f,
    val groupVideoNum: Int? = 0,
    val unlockStatus: Int? = 0,
    val groupPeopleShareNum: Int? = 0,
    val groupUnlockNum: Int? = 0,
    val totalPeriods: Int? = 0,
    val isModule: Int? = 0,
    val videoDesc: String? = "",
    val groupShareAccount: String? = "",
    val groupDescPic: String? = "",
    var moduleList: MutableList<ModuleListBean>,
    val videoList: MutableList<VideoSubBean>
)
