/*
 * Carries a single nullable image URL that defaults to an empty string.
 */
package com.cl.idaike.bean

data class ImageResponseBean(var img_url:String?="")
