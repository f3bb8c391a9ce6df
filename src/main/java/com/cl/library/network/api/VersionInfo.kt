/*
 * Holds version details immutably; update and downtype are plain Ints and all other fields are
 * non-null Strings.
 */
package com.cl.library.network.api

data class VersionInfo(
    val url: String,
    val bgUrl: String,
    val versionName: String,
    val update: Int,
    val downtype: Int,
    val title: String,
    val desc:String
)
