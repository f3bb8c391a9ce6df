package com.cl.idaike.bean

/**
 * Hot dynamic response data.
 */
data class HotDynamicResponseData(
    val newChoose: HotDynamicChoose?,                                 // 有新的选款数量
    val firstSendLoad: HotDynamicRate?,                            // 领样率
    val firstSendCard: HotDynamicRate?,                            // 领卡率
    val goodThingRecommend: HotDynamicGoods?,                     // 商品推荐
)
