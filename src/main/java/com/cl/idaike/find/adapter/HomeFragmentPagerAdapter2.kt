/*
 * Feeds a ViewPager2 a page count fixed at construction and asks the caller's ItemCall for the
 * fragment at each position the pager creates.
 */
package com.cl.idaike.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeFragmentPagerAdapter2(val mCon: FragmentActivity, val size: Int, val call: ItemCall) : FragmentStateAdapter(mCon) {

    interface ItemCall{
        fun createFragment(position: Int): Fragment
    }

    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): Fragment {
        return call.createFragment(position)
    }
}
