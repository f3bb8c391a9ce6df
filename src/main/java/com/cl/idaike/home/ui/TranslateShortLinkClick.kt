/*
 * Click listener that sets the shared position to 3 and asks the fragment to shorten the poster's
 * share URL, sending a null URL as empty.
 */
package com.cl.idaike.home.ui

import android.view.View
import com.cl.idaike.bean.NewerGuidePostResponse
import kotlin.jvm.internal.Ref

internal class TranslateShortLinkClick(
    private val position: Ref.IntRef,
    private val data: NewerGuidePostResponse,
    private val outer: InitViewObserver,
    val item: NewerGuidePostResponse
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        position.element = 3
        outer.fragment.translateShortLink(data.shareUrl.orEmpty())
    }
}
