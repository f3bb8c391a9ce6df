/*
 * Carries three nullable strings A, B and C, each defaulting to empty rather than null.
 */
package com.cl.idaike.bean

data class CommissionClassResponse(val A: String? = "", val B: String? = "", val C: String? = "")
