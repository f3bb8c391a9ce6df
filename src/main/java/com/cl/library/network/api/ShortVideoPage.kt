/*
 * One page of ShortVideoBean items. pageList is nullable, so a null list is distinct from an empty
 * one, and lastPage is a plain boolean flag.
 */
package com.cl.library.network.api

data class ShortVideoPage(
    val lastPage:Boolean,
    val pageList:List<ShortVideoBean>?
)
