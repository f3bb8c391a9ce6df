/*
 * Bundles profile fields, an order count and an optional nested MineGrade; every parameter has a
 * default, so no argument is required.
 */
package com.cl.idaike.bean

data class MineInfoBean(

        val id: String? = "0",
        val is_daili: String? = "0",
        val hasVerity: String? = "0",
        val deadline: String? = "",
        val headimgurl: String? = "",
        val orderCount: Int = 0,
        val income: String? = "",
        val nickname: String? = "",
        val wage: String? = "",
        val userGrade: MineGrade? = null

)
