package com.cl.idaike.bean

/**
 * 商品的团购价
 */
data class GroupPrice(
    val groupId: String? = "",                // id
    val groupName: String? = "",            // name
    val groupCover: String? = "",          // image url
    val groupPayType: String? = "",       // pay type
    val groupPrice: Float = 0f,              // group price
    val videoDesc: String? = "",
)
