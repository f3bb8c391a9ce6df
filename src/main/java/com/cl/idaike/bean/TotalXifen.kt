/*
 * Bundles four XiFenBean values and one XiFenBeanToTal; with no defaults, callers must pass all
 * five.
 */
package com.cl.idaike.bean

data class TotalXifen(
    val allWage: XiFenBean?,
    val product: XiFenBeanToTal?,
    val reward: XiFenBean?, val team1: XiFenBean?, val team2: XiFenBean?
)
