/*
 * Immutable video item carrying an id, name, cover path, head image and scheme, with no defaults.
 */
package com.cl.library.network.api

data class ShortVideoBean(
    val id:Int,
    val coverPath:String,
    val name:String,
    val scheme:String,
    val headImg:String
)
