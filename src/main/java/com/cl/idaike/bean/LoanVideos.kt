/*
 * A video entry whose five string fields all default to empty strings.
 */
package com.cl.idaike.bean

data class LoanVideos(
        val videoId:String?="",
        val videoName:String?="",
        val videoCover:String?="",
        val videoDesc:String?="",
        val videoLink:String?=""
)
