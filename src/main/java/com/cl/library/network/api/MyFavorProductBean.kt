/*
 * Pairs the income, recommand and success counts with matching Add counts; every field is required
 * and immutable.
 */
package com.cl.library.network.api

data class MyFavorProductBean(
    val id: Int,
    val income: Int,
    val incomeAdd: Int,
    val logo: String,
    val productName: String,
    val scheme: String,
    val scheme2: String,
    val scheme3: String,
    val recruitingStatus: Int,
    val recommand: Int,
    val recommandAdd: Int,
    val success: Int,
    val successAdd: Int,
    val zhanye: Int
)
