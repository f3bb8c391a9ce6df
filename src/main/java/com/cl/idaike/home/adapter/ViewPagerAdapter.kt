/*
 * Feeds a fixed list of fragments to ViewPager2. The page count is the list size, and each page
 * returns the list's own instance.
 */
package com.cl.idaike.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @description  ViewPager2 适配器
 */
class ViewPagerAdapter(fm: FragmentActivity, val fragments: List<Fragment>) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
