/*
 * Immutable row of image URL, SKU name, count and commission, all nullable strings defaulting to
 * empty.
 */
package com.cl.idaike.bean

data class DataBean(val imgUrl: String? = "", val skuName: String? = "", val count: String? = "", val commission: String? = "")
