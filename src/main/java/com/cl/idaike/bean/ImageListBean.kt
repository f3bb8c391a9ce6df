/*
 * Holds one image URL, which defaults to an empty string when omitted.
 */
package com.cl.idaike.bean

data class ImageListBean(var url:String="")
