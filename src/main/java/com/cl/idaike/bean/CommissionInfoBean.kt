/*
 * A mutable pair of commission strings with no defaults, so both must be passed in.
 */
package com.cl.idaike.bean

data class CommissionInfoBean(var commissionShare: String, var commission: String)
