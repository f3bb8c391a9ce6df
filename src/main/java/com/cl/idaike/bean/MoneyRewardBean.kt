/*
 * Reward record of mutable nullable strings; id defaults to null, the others to empty.
 */
package com.cl.idaike.bean

data class MoneyRewardBean(
    var balance: String?="",
    var money: String?="",
    var phone: String?="",
    var rewardType: String?="",
    var rewardDes: String?="",
    var id: String?=null
)
