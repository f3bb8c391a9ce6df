/*
 * Immutable course record with price, period and progress counts; only nowPrice is nullable, so
 * callers must handle it being absent.
 */
package com.cl.library.network.api

data class CourseBean(
    val id: Int,
    val scheme: String,
    val courseName: String,
    val courseDesc: String,
    val coverUrl: String,
    val labelName: String,
    val payName: String,
    val payType: Int,
    val updatePeriods: Int,
    val totalPeriods: Int,
    val haveLearned: Int,
    val nowPrice: Int?,
    val labelColor: String,
)
