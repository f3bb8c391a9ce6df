/*
 * Wraps a single OneKeyBean under postUrlList, which is null by default.
 */
package com.cl.idaike.bean

data class OneKeyRecommnadLoan(
    val postUrlList: OneKeyBean? = null
)
