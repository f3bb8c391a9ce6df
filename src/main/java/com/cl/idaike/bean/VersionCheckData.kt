/*
 * Mutable version-check record; strings default to empty and numbers to zero.
 */
package com.cl.idaike.bean

data class VersionCheckData(
    var pkg_location: String? = "",
    var update_content: String? = "",
    var version_num: Int = 0,
    var version: String? = "",
    var force_able: Int = 0
)
