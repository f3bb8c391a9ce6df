/*
 * Holds three required integer counts; data class equality compares all three.
 */
package com.cl.library.network.api

data class AgentCount(
    val allCount: Int,
    val dayCount: Int,
    val monthCount: Int
)
