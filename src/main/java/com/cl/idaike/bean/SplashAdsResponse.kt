/*
 * Carries one splash ad's type, parameter, image, page URL and schema as nullable strings.
 */
package com.cl.idaike.bean

data class SplashAdsResponse(
    val banner_type: String? = "",
    val param: String? = "",
    val h5_url: String? = "",
    val img: String? = "",
    val schema: String? = ""
)
