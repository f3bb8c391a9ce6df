/*
 * Holds three read-only integer counts: yesterday, today and monthNum, with no defaults.
 */
package com.cl.library.network.api

data class ProfileFormBean(
    val yesterday: Int,
    val today: Int,
    val monthNum: Int,
)
