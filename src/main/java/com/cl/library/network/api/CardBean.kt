/*
 * Pairs scheme and count with a CardInfo that may be null.
 */
package com.cl.library.network.api

data class CardBean(val scheme:String, val count:Int, val info:CardInfo?)
