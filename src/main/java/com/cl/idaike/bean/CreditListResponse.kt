/*
 * Bundles a card list, notice text and bank info; the list and bank info default to null.
 */
package com.cl.idaike.bean

data class CreditListResponse(
    val cardList: List<CreditSimpleListBean>? = null,
    val notice: String? = "",
    val bankInfo: BankInfoBean? = null
)
