/*
 * Wraps one non-null label string, so data class equality compares only that label.
 */
package com.cl.library.network.api

data class ProductShowBean(val label: String)
