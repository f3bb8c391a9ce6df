/*
 * Mutable pair of an integer id, defaulting to zero, and a nullable keyword.
 */
package com.cl.idaike.bean

data class FindHotKeywordList(
    var id: Int = 0,                    // 主键Id
    var keyName: String? = ""           // 关键字
)
