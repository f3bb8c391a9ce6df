/*
 * Mutable welcome text, work-time flag and question list, all starting null.
 */
package com.cl.idaike.bean

data class NormalQuestionResponseData(
    var welcome: String? = null,
    var questionDesc: String? = null,
    var isWorkTime: Boolean? = null,
    var questions: List<QuestionItemData>? = null
)
