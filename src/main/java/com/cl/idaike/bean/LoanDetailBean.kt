/*
 * Holds one loan product's detail as a single immutable value, mostly nullable text fields plus an
 * untyped commission and an optional list of LoanVideos.
 */
package com.cl.idaike.bean

/**
 * Every parameter has a default, so the class can be built with no arguments, but readers must
 * still handle null, since each field is nullable. Most strings default to "", while moneyUnit,
 * type and the spread_* fields, commission and videoList default to null. Being a data class gives
 * it value equality and copy().
 */
data class LoanDetailBean(
    val id: String? = "",
    val product_name: String? = "",
    val balance_type: String? = "",
    val apply_flow_img: String? = "",
    val month_rate: String? = "",
    val bottom_img: String? = "",
    val high_loanAmount: String? = "",
    val vipQuota: String? = "",
    val normalQuota: String? = "",
    val spreadNum: String? = "",
    val desc: String? = "",
    val auth_type: String? = "",
    val period: String? = "",
    val apply_condition: String? = "",
    val balance_condition: String? = "",
    val product_desc: String? = "",
    val balance_rules: String? = "",
    val money_unit: String? = "",
    val day_rate: String? = "",
    val notice: String? = "",
    val commission: Any?= null,
    val moneyUnit: String?= null,
    val type: String?= null,
    val spread_is_use: String?= null,
    val spread_type: String?= null,
    val spread_content: String?= null,
    val isCommission: String? = "",
    val specialStatus: String? = "",
    val specialCommission: String? = "",
    val specialTriggerPrice: String? = "",
    val settleNum: String? = "",
    val loanAmount: String? = "",
    val specialUnit: String? = "",
    val specialTriggerUnit: String? = "",
    val pageGraph1: String? = "",
    val pageGraph2: String? = "",
    val videoList: List<LoanVideos>?= null,
    val commissionIntroduce: String? = "",
    val commissionIntroUrl: String? = ""
)
