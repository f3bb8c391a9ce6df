/*
 * Holds a description with poster, QR code and icon references, all nullable strings.
 */
package com.cl.idaike.bean

data class SumSaiResponseData(
  val desc: String? = "",
  val poster: String? = "",
  val qrCodeUrl: String? = "",
  val icon: String? = "",
  val posterUrl: String? = ""

)
