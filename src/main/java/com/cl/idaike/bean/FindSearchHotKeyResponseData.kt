/*
 * Holds a nullable list of FindHotKeywordList entries, null by default.
 */
package com.cl.idaike.bean

data class FindSearchHotKeyResponseData(var list: List<FindHotKeywordList>? = null)
