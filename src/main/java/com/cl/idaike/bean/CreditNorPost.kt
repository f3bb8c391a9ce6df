package com.cl.idaike.bean

//创建类做海报推广
data class CreditNorPost(
    val qrCodeAddress: String? = "",
    val product_name: String? = "",
    val jumpUrl: String? = "",
    val poster:List<String>?=null,
    val content: PostShareBean? = null
)
