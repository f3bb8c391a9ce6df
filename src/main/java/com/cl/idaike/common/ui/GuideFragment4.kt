/*
 * Last onboarding page: its layout is inflated without attaching. Tapping anywhere on the root
 * view opens MainActivity and finishes the host activity, so pressing back in MainActivity does
 * not return to the guide.
 */
package com.cl.idaike.common.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cl.idaike.MainActivity
import com.cl.idaike.R

/**
 * GuideFragment4 class.
 *
 * 引导页4
 *
 */

class GuideFragment4:Fragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.guide_new_fragment_layout_4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(activity,
                    MainActivity::class.java)
                startActivity(intent)
                // activity is null once the fragment is detached, so finish is called only while
                // it is attached.
                if(null!=activity) {
                    activity!!.finish()
                }
            }
        })
    }
}
