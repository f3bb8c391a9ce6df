/*
 * Mutable holder of a card's id, name, tag and image text, each defaulting to empty.
 */
package com.cl.idaike.bean

data class CreditOneCardList(
    var id: String? = "",
    var name: String? = "",
    var tag: String? = "",
    var img: String? = ""
)
