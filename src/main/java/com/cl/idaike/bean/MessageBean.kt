/*
 * Holds a single message id, which is required and non-null.
 */
package com.cl.idaike.bean

data class MessageBean(
    val id: String
)
