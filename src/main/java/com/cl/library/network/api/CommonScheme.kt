/*
 * Immutable holder of four non-null scheme strings, compared field by field.
 */
package com.cl.library.network.api

data class CommonScheme(
  val bindAccountScheme:String, val kefuScheme:String,
  val searchScheme:String, val zhaomuTeamScheme:String
)
