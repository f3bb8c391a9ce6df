/*
 * Module data with its video list; only expand is mutable, and videoList has no default.
 */
package com.cl.idaike.bean

data class ModuleListBean(
    val moduleId: String?="",
    val moduleName: String?="",
    val moduleDesc: String?="",
    var expand: Boolean?=false,
    val moduleFinish: String?="",
    val videoNum: String?="",
    val videoList: List<VideoSubBean>
)
