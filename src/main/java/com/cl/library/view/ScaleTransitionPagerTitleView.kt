package com.cl.library.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A title that blends its colour like ColorTransitionPagerTitleView and also grows from
 * minScale to full size as its page comes in (and shrinks back as it leaves).
 */
class ScaleTransitionPagerTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {
    private val minScale = 0.75f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scale(minScale + (1f - minScale) * enterPercent)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scale(1f + (minScale - 1f) * leavePercent)
    }

    private fun scale(s: Float) {
        scaleX = s
        scaleY = s
    }
}
