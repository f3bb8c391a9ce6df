/*
 * Describes one page of announcement results: paging counters, first and last page flags, and an
 * optional mutable list of ListBean items.
 */
package com.cl.idaike.bean

import java.util.ArrayList

data class AnnounceResponseData(var pageNumber: Int = 0,
                                var pageSize: Int = 0,
                                var totalPage: Int = 0,
                                var totalRow: Int = 0,
                                var firstPage: Boolean = false,
                                var lastPage: Boolean = false,
                                var list: ArrayList<ListBean>? = null)
