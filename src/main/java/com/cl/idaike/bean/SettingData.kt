/*
 * Holds a user's account profile: phone, real name, ID card, WeChat binding, and the contact
 * details of the person linked through sharing.
 */
package com.cl.idaike.bean

/**
 * Each field is nullable but defaults to an empty string, so readers must handle both; hasBindWx
 * is kept as a String, not a Boolean.
 */
data class SettingData(val id: String? = "",
                       val phone:String? ="",
                       val wxNum:String? ="",//当前用户的wx
                       val wechat_name:String? ="",
                       val realname:String? ="",
                       val id_card:String? ="",
                       val open_id:String? ="",
                       val sharePhone:String? ="",
                       val shareHeadimgurl:String? ="",
                       val shareWx:String? ="",//夸卖出去的那个人的微信
                       val nickname:String? ="",
                       val certifi:String? ="",
                       val sharePhoneX:String? ="",
                       val hasBindWx:String? =""
)
