/*
 * Mutable title and context pair; both start null when omitted.
 */
package com.cl.idaike.bean

data class QuestionItemData(
        var title: String? = null,
        var context: String? = null
)
