/*
 * Declares StringUtil as an object with no members.
 */
package com.cl.library.utils

object StringUtil {
}
