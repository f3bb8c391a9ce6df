/*
 * Poem list record where id is required, star defaults to zero and the text fields default to
 * empty.
 */
package com.cl.library.network.VO

data class PoetryVO(
    val id: Int, val name: String? = "",
    val content: String? = "", val author: String? = "",
    val dynasty: String? = "", val star: Int = 0
)
