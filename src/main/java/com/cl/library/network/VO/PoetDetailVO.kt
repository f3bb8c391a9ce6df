/*
 * Only id is required; the text fields are nullable and default to empty, and stat defaults to
 * zero.
 */
package com.cl.library.network.VO

data class PoetDetailVO(
    val id: Int, val name: String? = "",
    val content: String? = "", val desc: String? = "",
    val dynasty: String? = "", val objId: String? = "",
    val image: String? = "", val stat: Int = 0
)
