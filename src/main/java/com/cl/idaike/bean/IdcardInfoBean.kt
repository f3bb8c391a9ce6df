/*
 * Holds one profile record of sixteen nullable fields, and only qrcode_style has a default value.
 */
package com.cl.idaike.bean

data class IdcardInfoBean(
    val id: Int?,
    val user_id: Int?,
    val wechat: String?,
    val icon: String?,
    val intro: String?,
    val academic: String?,
    val qrcode: String?,
    val style_index: Int?,
    val bg_url: String?,
    val qrcode_style: Int? = -1,
    val product_id: Int?,
    val hasedit: Int?,
    val phone: String?,
    val realname: String?,
    val id_card: String?,
    val productName: String?,
)
