/*
 * Holds the detail fields of one item as nullable strings that default to empty, so even counts
 * and flags arrive as text.
 */
package com.cl.idaike.bean

data class KouziDetailResponseData(
    var title: String? = "",//口子名称
    var content: String? = "",
    var type: String? = "",
    var reading: String? = "",
    var upvote_count: String? = "",
    var evaluate_count: String? = "",
    var is_upvote: String? = "",
    var label: String? = "",
    var shareAddress: String? = ""
)
