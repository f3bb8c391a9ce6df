/*
 * One nullable text field defaulting to empty, so it can be built with no arguments.
 */
package com.cl.idaike.bean

data class HotMainChooseMarquee (val msg: String? = "")
