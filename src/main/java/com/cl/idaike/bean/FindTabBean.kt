package com.cl.idaike.bean

//发现页tab数据类
data class FindTabBean(
    //id
    val id:Int=0,
    //tab名
    val title:String?="",
    //tab图标
    val icon:String?="",
    //跳转scheme
    val app_scheme:String?="",
)
