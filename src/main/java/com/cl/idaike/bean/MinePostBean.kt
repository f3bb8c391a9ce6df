/*
 * Pairs a url with a scheme string; both are nullable with defaults.
 */
package com.cl.idaike.bean

data class MinePostBean(
        val url: String? = "",
        val scheme: String? = ""
)
