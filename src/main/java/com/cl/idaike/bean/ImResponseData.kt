/*
 * Six mutable nullable strings, all null by default, so the class can be built with no arguments.
 */
package com.cl.idaike.bean

data class ImResponseData(
    var accid: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var token: String? = null,
    var userId: String? = null,
    var customService: String? = null
)
