/*
 * Carries one video entry as a read-only data class; equals, hashCode and copy cover all eleven
 * properties.
 */
package com.cl.idaike.bean

/**
 * Each property is nullable but defaults to zero or an empty string when omitted.
 */
data class AcademyTypeListBean(val videoId: Int? = 0,
                               val videoName: String? = "",
                               val videoDesc: String? = "",
                               val videoCover: String? = "",
                               val videoLink: String? = "",
                               val scheme: String? = "",
                               val videoTrySee: Int? = 0,
                               val videoLearnerInit: Int? = 0,
                               val groupType: Int? = 0,
                               val totalPeriods: Int? = 0,
                               val updateTime: String? = "")
