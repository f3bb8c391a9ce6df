/*
 * Pairs a required integer id with a non-null name, and neither has a default.
 */
package com.cl.library.network.VO

data class PoetryTypeVO(val id: Int, val name: String)
