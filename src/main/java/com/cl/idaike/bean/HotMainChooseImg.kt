/*
 * Three nullable strings, each defaulting to empty, so HotMainChooseImg() works with no arguments.
 */
package com.cl.idaike.bean

data class HotMainChooseImg (val pic_url: String? = "", val show_type: String? = "", val scheme: String? = "")
