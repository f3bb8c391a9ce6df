/*
 * Pairs one page of WhaleCircleBean entries, a list that may be null, with a flag saying whether
 * it is the last page.
 */
package com.cl.library.network.api

data class WhaleCirclePage(val lastPage: Boolean,val pageList: MutableList<WhaleCircleBean>?)
