/*
 * Immutable holder of product commission, balance and sharing details; counts and prices stay
 * strings, defaulting to "0", so numeric use needs parsing.
 */
package com.cl.idaike.bean

/**
 * commission is typed Any?, so readers must check its runtime type; moneyUnit and both apply_
 * fields default to null rather than empty.
 */
data class ProductCheckExlpain(
    val normal_money: String? = "",
    val vip_money: String? = "",
    val normal_show: String? = "",
    val vip_show: String? = "",
    val money_unit: String? = "",
    val balanceType: String? = "",
    val balanceRules: String? = "", // 余额规则说明
    val type: String? = "",
    val commission: Any? = null,
    val moneyUnit: String? = null,
    val apply_flow_img: String? = null,  //申请流程图片
    val apply_condition: String? = null, //申请前提条件
    val specialStatus: String? = "", // 特殊佣金状态
    val specialCommission: String? = "", // 特殊佣金
    val specialTriggerPrice: String? = "0", // 触发价
    val settleNum: String? = "0", // 结算人数
    val loanAmount: String? = "0", // 贷款金额
    val specialUnit: String? = "", // 特殊佣金单位
    val specialTriggerUnit: String? = "", // 触发价单位
    val pageGraph1: String? = "", // 产品详情分享图1
    val pageGraph2: String? = "", // 产品详情分享图2
    val commissionIntroduce: String? = "", // 佣金介绍
    val commissionIntroUrl: String? = "", // 佣金介绍连接
)
