/*
 * Immutable five-field value holder; the data class generates equals, hashCode and copy.
 */
package com.cl.library.network.api

data class ArticleListBean(val id:Int, val baseShareNum:Int, val title:String, val covers:String, val scheme:String)
