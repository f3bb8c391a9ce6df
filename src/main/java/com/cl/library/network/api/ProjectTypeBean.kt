/*
 * Classification entry in which selectStatus is the only mutable field and the only nullable one,
 * so it can be reassigned or set to null after construction.
 */
package com.cl.library.network.api

data class ProjectTypeBean(
    val childClassif: Int,
    val classifyName: String,
    var selectStatus :String?,
    val classifyLogo :String
)
