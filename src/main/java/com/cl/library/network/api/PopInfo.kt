/*
 * Immutable value pairing an id and a scheme with an appearTimes count and a popUrl string.
 */
package com.cl.library.network.api

data class PopInfo(val id: Int, val scheme: String, val appearTimes: Int, val popUrl: String)
