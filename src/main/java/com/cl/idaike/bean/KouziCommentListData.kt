package com.cl.idaike.bean

// 扣子评论数据
data class KouziCommentListData(
    var id: String? = null, // 评论的id
    var friend_id: String? = null,
    var user_id: String? = null,
    var content: String? = null,
    var status: String? = null,
    var create_time: String? = null,
    var headimgurl: String? = null,
    var nickname: String? = null,
    var replyList: List<ReplyListBean>? = null
)
