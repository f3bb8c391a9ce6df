/*
 * Bundles four nullable response sections, so callers must null-check each one before use.
 */
package com.cl.idaike.bean

data class HotMainResponseData(
    val newChoose: HotMainChoose?,
    val firstSendLoad: HotMainLoan?,
    val firstSendCard: HotMainCard?,
    val groupRecommend: HotGroupRecommnad?,
)
