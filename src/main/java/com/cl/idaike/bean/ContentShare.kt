/*
 * Immutable share content whose title, desc, icon and url are all nullable and default to empty.
 */
package com.cl.idaike.bean

data class ContentShare(val title: String? = "", val desc: String? = "", val icon: String? = "", val url: String? = "")
