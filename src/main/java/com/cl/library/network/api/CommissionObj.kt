package com.cl.library.network.api

/**
 * @desc 佣金比例
 */
data class CommissionObj(
  /**单位*/
  val unit:String,
  /**最高点数描述*/
  val maxDesc:String,
  /**点数*/
  val value:String,
  /**政策*/
  val policy:String
)
