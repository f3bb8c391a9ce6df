package com.cl.idaike.bean

/**
 * Every field is a nullable String that defaults to empty, so check for both null and blank.
 */
data class GoodsCategoryBean(
    //分类id
    var id: String?="",
    //分类名称
    var categoryName: String?="",
    //cid
    var cid: String?="",
    //分类属性
    var categoryAttr:String?=""
)
