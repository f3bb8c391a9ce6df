/*
 * Holds a province and a city, each nullable and empty by default.
 */
package com.cl.idaike.bean

data class LocalArea(
    val province:String? = "",
    val city:String? = ""
)
