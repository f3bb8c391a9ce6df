package com.cl.idaike.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeFragmentPagerAdapter(val mCon: FragmentActivity, val fragments: List<Fragment>) : FragmentStateAdapter(mCon) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the pre-built instance, so each position always maps to the same fragment in the
     * list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
