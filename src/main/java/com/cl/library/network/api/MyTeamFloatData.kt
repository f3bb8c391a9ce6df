/*
 * Immutable value holder for a visibility flag, an image string and a scheme string.
 */
package com.cl.library.network.api

data class MyTeamFloatData(val isHidden: Boolean, val image: String, val scheme: String)
