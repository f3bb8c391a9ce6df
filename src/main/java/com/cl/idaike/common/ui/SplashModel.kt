/*
 * Exposes the repository's splash-ad LiveData to observers unchanged; splashAds() starts a fetch
 * whose result then shows up in splashAdsState.
 */
package com.cl.idaike.common.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.SplashAdsResponse

class SplashModel(val resposity: SplashResposity) : ViewModel() {

    val splashAdsState: LiveData<SplashAdsResponse?> =
            Transformations.map(resposity.splashAds) { it }!!

    fun splashAds() {
        resposity.splashAds()
    }
}
