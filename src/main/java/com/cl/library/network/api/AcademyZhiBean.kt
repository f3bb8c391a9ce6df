/*
 * Carries four required strings plus an optional nested AcademyZhiObjc with its own scheme.
 */
package com.cl.library.network.api

data class AcademyZhiBean(
    val img:String,
    val title:String,
    val liveAddress:String,
    val scheme:String,
    val objc:AcademyZhiObjc?
)
