/*
 * Immutable record holding kanBan, active and policy strings, each with a URL and scheme field.
 */
package com.cl.library.network.api

data class HomePageBean(
    val kanBan: String,
    val active: String,
    val showStatus: Int,
    val activeUrl: String,
    val policyUrl: String,
    val activeScheme: String,
    val kanBanUrl: String,
    val kanBanScheme: String,
    val policyScheme: String,
    val policy: String
)
