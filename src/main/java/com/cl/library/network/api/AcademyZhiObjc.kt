/*
 * Pairs a name with a scheme; both are required, non-null strings.
 */
package com.cl.library.network.api

data class AcademyZhiObjc(
    val name:String,
    val scheme:String,
)
