/*
 * Generic page of results holding a last-page flag, a total row count and an item list.
 */
package com.cl.library.network.api

/**
 * The pageList can be null, so callers must treat null apart from an empty list.
 */
data class PageBean<T>(val lastPage: Boolean,val totalRows:Int,val pageList:List<T>?)
