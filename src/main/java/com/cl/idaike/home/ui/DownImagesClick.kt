/*
 * Click listener that sets the shared position to 0, which PositionResultObserver treats as a
 * WeChat Moments image share, and then requests a download of mergeUrl, sending null as empty.
 */
package com.cl.idaike.home.ui

import android.view.View
import com.cl.idaike.bean.NewerGuidePostResponse
import kotlin.jvm.internal.Ref

internal class DownImagesClick(
    private val position: Ref.IntRef,
    private val data: NewerGuidePostResponse,
    private val outer: InitViewObserver,
    val item: NewerGuidePostResponse
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        position.element = 0
        outer.fragment.model.downImages(data.mergeUrl.orEmpty())
    }
}
