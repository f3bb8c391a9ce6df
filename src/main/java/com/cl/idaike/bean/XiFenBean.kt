/*
 * Carries a rate and a value as nullable strings, both defaulting to empty.
 */
package com.cl.idaike.bean

data class XiFenBean(val rate:String?="",
                     val value:String?="")
