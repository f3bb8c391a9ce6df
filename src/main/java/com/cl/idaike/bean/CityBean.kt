/*
 * An immutable city record; district has no default, so callers must always supply a list.
 */
package com.cl.idaike.bean

data class CityBean(
    val name: String = "",
    val zipcode: String = "",
    val district: List<DistrictBean>
)
