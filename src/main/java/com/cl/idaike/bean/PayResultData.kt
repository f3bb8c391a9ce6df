package com.cl.idaike.bean

//  判断是否是代理的实体类
data class PayResultData(
        var is_daili: String? = ""
)
