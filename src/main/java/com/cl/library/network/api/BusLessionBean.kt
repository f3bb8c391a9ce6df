/*
 * Holds a single String id, so equality compares only that id.
 */
package com.cl.library.network.api

data class BusLessionBean(val id:String)
