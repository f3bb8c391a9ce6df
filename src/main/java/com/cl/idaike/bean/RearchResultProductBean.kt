package com.cl.idaike.bean

/**
 * 搜索的产品结果 （贷款和信用卡是不同的字段）
 */
data class RearchResultProductBean(
        val cardList: List<CreditListBean>? = null,//信用卡
        val otherList: List<CreditListBean>? = null,//微店
        val loanList: List<LoanListBean>? = null//借款
)
