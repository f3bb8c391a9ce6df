/*
 * Every field, id included, is nullable with an empty or zero default, so the class can be built
 * with no arguments.
 */
package com.cl.library.network.VO

data class PoetryDetailVO(
    val id: Int? = 0,
    val author: String? = "",
    val name: String? = "",
    val content: String? = "",
    val fanyi: String? = "",
    val shangxi: String? = "",
    val about: String? = "",
    val dynasty: String? = "",
    val star: Int? = 0,
    val authorId: String? = ""
)
