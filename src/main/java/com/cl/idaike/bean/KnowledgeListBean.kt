/*
 * Immutable holder for one knowledge list entry, combining group-level pricing and counts with
 * per-video fields; every property has a default, so callers can supply any subset.
 */
package com.cl.idaike.bean

/**
 * Every property except groupType is nullable; groupType is non-null and falls back to 1 when
 * omitted.
 */
data class KnowledgeListBean(
    val type: Int? = 0,
    val mainId: String? = "",
    val groupPayType: Int? = 0,
    val groupAttribute: String? = "",
    val groupShareAccount: Float? = 0f,
    val groupPrice: Float? = 0f,
    val groupVideoNum: Int? = 0,
    val totalPeriods: Int? = 0,
    val unlockStatus: Int? = 0,
    val subid: String? = "",
    val videoName: String? = "",
    val videoCover: String? = "",
    val videoLink: String? = "",
    val videoTrySee: Int? = 0,
    val groupType: Int = 1,
    val videoLearnerInit: Int? = 0,
    val videoDesc: String? = ""
)
