/*
 * Immutable value holder for three non-null scheme strings, compared field by field.
 */
package com.cl.library.network.api

data class TitleConfigBean(
    val headLines_scheme: String,
    val course_scheme: String,
    val businessAllScheme: String
)
