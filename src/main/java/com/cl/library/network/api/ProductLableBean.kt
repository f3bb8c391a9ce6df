/*
 * Holds a labelled value with its unit, description, integer labelType and name, all non-null.
 */
package com.cl.library.network.api

data class ProductLableBean(val label: String,
                            val value: String, val unit: String, val desc: String, val labelType: Int,   val name: String)
