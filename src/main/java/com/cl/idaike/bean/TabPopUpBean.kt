/*
 * Carries the settings for one pop-up; every string field is nullable and defaults to empty.
 */
package com.cl.idaike.bean

data class TabPopUpBean(
    val id: String? = "",
    val adv_type: String? = "", val popup_type: String? = "", val appear_times: String? = "",
    val b_allow_close: Int = 1, val banner_url: String? = "",
    val h5_url: String? = "", val push_by: String? = "",
    val user_ids: String? = "", val singlecard_attribute: Int = 0,
    val param: String? = "", val group_id: String? = "",
    val scheme: String? = ""
)
