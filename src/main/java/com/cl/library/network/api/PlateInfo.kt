/*
 * Immutable record holding an id, VIP state and message strings, VIP images, an expiration string
 * and a list of InComeDataVO entries.
 */
package com.cl.library.network.api

/**
 * Only infoComplete and assistantShow are nullable, so readers must handle values that are absent.
 */
data class PlateInfo(val id: Int,
                     val vipState: Int,
                     val message: String,
                     val registerCode: String,
                     val vipRenewScheme: String,
                     val vipImages: VipImages,
                     val openVipImage: String,
                     val expirationTime: String,
                     val inComeDataVO: List<InComeDataVO>,
                     val infoComplete:Int?,
                     val assistantShow:Boolean?)
