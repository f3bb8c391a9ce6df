/*
 * Holds nullable grade fields; every field has a default value.
 */
package com.cl.idaike.bean

data class MineGrade(
        val grade: Int? = 0,
        val gradeDesc: String? = "",
        val gradeTips: String? = "",
        val upgradeTime: String? = ""
)
