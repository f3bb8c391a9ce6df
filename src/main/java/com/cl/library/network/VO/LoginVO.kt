/*
 * Wraps a single required integer id, with no defaults or nullable fields.
 */
package com.cl.library.network.VO

data class LoginVO(val id:Int)
