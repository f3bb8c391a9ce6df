package com.cl.idaike.bean

/*
 * Wrapper around the rate details.
 */
data class HotDynamicRate(
    val data: HotDynamicRateSub? = null,
)
