/*
 * Category record whose parentId points to its parent; fields default to empty.
 */
package com.cl.idaike.bean

data class GoodsCategorySecondResponseData(
    //级别
    var grade: String?="",
    //分类名称
    var name: String?="",
    //分类id
    var id: String?="",
    //父分类id
    var parentId: String?=""
)
