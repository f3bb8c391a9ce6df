/*
 * Mutable pair of non-null strings, a price and a count, with no defaults, so both must be given
 * at construction.
 */
package com.cl.idaike.bean

data class PingGouInfoBean(
        var pingouPrice: String,
        var pingouTmCount: String
)
