/*
 * Holds one money task's text, icon, jump targets and reward; every string defaults empty and
 * progress to zero.
 */
package com.cl.idaike.bean

data class MoneyTaskItem(
    val button: String="",
    val isShow: String="",
    val icon: String="",
    val newJump: String="",
    val condition: String="",
    val rewardDesc: String="",
    val rewardMoney: String="",
    val jump: String="",
    val progress: Float=0f
)
