package com.cl.idaike.bean

/**
 * 会员中心图片分享
 */
data class MemberVIPUrlData(
    var shareUrl :String? ="",
    var picUrl :String? =""
)
