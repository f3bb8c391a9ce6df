/*
 * Shows four onboarding pages in a ViewPager2 under a sunk status bar. The adapter takes the page
 * fragments as templates and builds new instances of their classes. The fourth page moves on to
 * MainActivity.
 */
package com.cl.idaike.common.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.cl.idaike.R
import com.cj.util.statusbar.StatusBarUtil

/**
 * GuideActivity class.
 *
 * 引导页
 *
 */

class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setSinkStatusBar(this, false)
        setContentView(R.layout.guide_activity_layout)
        initView();
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    private fun initView(){
        // Capacity 3 is only a starting size; the list grows to hold the four pages.
        val list:ArrayList<Fragment> = ArrayList(3)
        list.add(GuideFragment1())
        list.add(GuideFragment2())
        list.add(GuideFragment3())
        list.add(GuideFragment4())
        val viewPager: ViewPager2 = findViewById(R.id.view_pager)
        viewPager.adapter = GuidePagerAdapter(this, list)
    }
}
