/*
 * Holds the user fields of a login reply; only isNew and token are non-nullable, and every field
 * defaults to an empty string.
 */
package com.cl.idaike.bean

data class LoginResponseBean(
    val id:String? = "",
    val is_daili:String? = "",
    val mobile:String? = "",
    val userName:String? = "",
    val headImgUrl:String? = "",
    val certifi:String? = "",
    val isNew:String = "",
    val token:String = ""
)
