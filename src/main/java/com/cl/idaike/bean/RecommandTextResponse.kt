/*
 * Holds one page of recommended text items along with the page counters and first/last page flags.
 */
package com.cl.idaike.bean

/**
 * Each parameter has a default, and list stays null rather than empty when it is not supplied.
 */
data class RecommandTextResponse(val pageNumber:Int = 0,
                                 val pageSize:Int = 0,
                                 val totalPage:Int = 0,
                                 val totalRow:Int = 0,
                                 val firstPage:Boolean = false,
                                 val lastPage:Boolean = false,
                                 val list:List<RecommandTextBean>?=null)
