/*
 * Pairs an optional name, empty by default, with a required, reassignable list of HotImage
 * entries.
 */
package com.cl.idaike.bean

data class HotOtherResponse(
    val name: String? = "",
    var list: List<HotImage>
)
