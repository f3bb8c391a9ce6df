/*
 * Pairs an id with a title, both nullable strings that default to empty.
 */
package com.cl.idaike.bean

data class LabelResponseData(
    var id: String? = "",
    var title: String? = ""
)
