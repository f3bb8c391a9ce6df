package com.cl.idaike

/**
 * 首页fragment索引标识
 */
const val CURRENTINDEX="currTabIndex"
