/*
 * View-type ids that BaseMutilListAdapter assigns to positions and matches when it creates
 * holders.
 */
package com.cl.idaike.common.adapter


const val normal = 1
const val nodata = 2
const val nomoredata = 3
