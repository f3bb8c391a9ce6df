/*
 * Pairs an image list with a marquee list; either may be null, and neither has a default.
 */
package com.cl.idaike.bean

data class HotMainChoose (val data: List<HotMainChooseImg>?, val reportData: List<HotMainChooseMarquee>?)
