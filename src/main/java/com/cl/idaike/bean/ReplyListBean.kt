/*
 * Carries one reply to an evaluation, with the replying user's nickname and avatar.
 */
package com.cl.idaike.bean

/**
 * Each field is mutable, nullable and defaults to null.
 */
data class ReplyListBean(
        var id: String? = null,
        var evaluate_id: String? = null,
        var user_id: String? = null,
        var content: String? = null,
        var status: String? = null,
        var create_time: String? = null,
        var headimgurl: String? = null ,
        var nickname: String? = null
)
