/*
 * Click listener that sets the shared position to 2, which PositionResultObserver answers with a
 * save-success toast, then requests a download of mergeUrl.
 */
package com.cl.idaike.home.ui

import android.view.View
import com.cl.idaike.bean.NewerGuidePostResponse
import kotlin.jvm.internal.Ref

internal class SaveImageClick(
    private val position: Ref.IntRef,
    private val data: NewerGuidePostResponse,
    private val outer: InitViewObserver,
    val item: NewerGuidePostResponse
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        position.element = 2
        outer.fragment.model.downImages(data.mergeUrl.orEmpty())
    }
}
