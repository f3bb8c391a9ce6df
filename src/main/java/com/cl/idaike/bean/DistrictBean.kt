/*
 * Immutable district record pairing a name with a zipcode, both non-null strings.
 */
package com.cl.idaike.bean

data class DistrictBean(
    val name: String = "",
    val zipcode: String = ""
)
