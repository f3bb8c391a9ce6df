/*
 * Wraps a required, non-null list of LoanListBean that has no default value.
 */
package com.cl.idaike.bean

data class HotMainLoan (val data: List<LoanListBean>)
