/*
 * Pairs a shop's name with its id; both are required and mutable.
 */
package com.cl.idaike.bean

data class ShopInfoBean(var shopName: String, var shopId: String)
