/*
 * Describes one video entry; unlike its other fields, groupType is non-null and defaults to 1.
 */
package com.cl.idaike.bean

data class VideoSubBean(
    val videoId: String? = "",
    val videoName: String? = "",
    val videoCover: String? = "",
    val videoLink: String? = "",
    val videoTrySee: Int? = 0,
    val groupType: Int = 1,
    val videoLearnerInit: Int? = 0,
    val videoDesc: String? = ""
)
