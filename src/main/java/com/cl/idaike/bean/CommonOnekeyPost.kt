/*
 * Wraps one nullable spread_img string and serves as the element type of
 * CommonOneKeyShareBean.postList.
 */
package com.cl.idaike.bean

data class CommonOnekeyPost(val spread_img: String? = "")
