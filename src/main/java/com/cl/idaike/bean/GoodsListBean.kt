/*
 * Holds one goods-list entry: nested shop, coupon, price and commission beans plus SKU fields.
 */
package com.cl.idaike.bean

/**
 * Every property is nullable and has no default, so all twelve must be supplied.
 */
data class GoodsListBean(
    var shopInfo: ShopInfoBean?,
    var comments: String?,
    var couponInfo: CouponInfoBean?,
    var goodCommentsShare: String?,
    var imageInfo: ImageInfoBean?,
    var categoryInfo: CategoryInfoBean?,
    var inOrderCount30Days: String?,
    var pingGouInfo: PingGouInfoBean?,
    var skuName: String?,
    var priceInfo: PriceInfoBean?,
    var commissionInfo: CommissionInfoBean?,
    var skuId: String?
)
