/*
 * Drives a MagicIndicator from a ViewPager2 by passing each page-change callback to the
 * indicator's method of the same name, so the indicator follows the pager without holding it.
 */
package com.cl.library.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    /** Forwards the pager's scroll, selection and state changes to the indicator. */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call to bind adds one more callback to the pager.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
