/*
 * A tag with an id, name and image, each defaulting to empty.
 */
package com.cl.idaike.bean

data class LoanTagsBean(
        val id:String?="",
        val label_name:String?="",
        val label_img:String?=""
){

}
