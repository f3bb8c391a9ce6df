/*
 * Wraps one mutable, non-null price string with no default value.
 */
package com.cl.idaike.bean

data class PriceInfoBean(
    var price:String
)
