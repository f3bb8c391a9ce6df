/*
 * Describes one loan product; every field is nullable, yet each defaults to an empty string or
 * zero when left out.
 */
package com.cl.idaike.bean

/**
 * Amounts and flags are kept as strings; only star and spread_is_use are Int, and status alone
 * defaults to "1".
 */
data class LoanListBean(
        val product_id:String?="",
        val common_id:String?="",
        val spread_type:String?="",
        val spread_content:String?="",
        val product_name:String?="",
        val status:String?="1",
        val logo:String?="",
        val low_loanAmount:String?="",
        val high_loanAmount:String?="",
        val balance_type:String?="",
        val reason:String?="",
        val scheme:String?="",
        val star:Int?=0,
        val spread_is_use:Int?=0,
        val document_content:String?="",
        val document_price:String?="",
        val document_unit:String?="",
        val isCommission:String?="",
        val isApply:String?="",
        val special_status:String?=""
){


}
