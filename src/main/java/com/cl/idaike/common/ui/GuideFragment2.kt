/*
 * Static onboarding page: inflates its own layout without attaching it to the container, because
 * ViewPager2 adds the view itself; it has no click handling.
 */
package com.cl.idaike.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cl.idaike.R

/**
 * GuideFragment2 class.
 *
 * 引导页2
 *
 */

class GuideFragment2:Fragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.guide_new_fragment_layout_2, container, false)
    }
}
