/*
 * Groups card fields, all nullable except the two Int status values.
 */
package com.cl.library.network.api

/**
 * Callers must null-check every other field before use.
 */
data class CardInfo(
  val id:Int?,
  val icon:String?,
  val name:String?,
  val workYear:String?,
  val introduce:String?,
  val background:String?,
  val qrcode:String?,
  val phone:String?,
  val qrcodeType:String?,
  val wxName:String?,
  val serviceId:String?,
  val userTypeDesc:String?,
  val saveStatus:Int,
  val supplyStatus:Int
)
