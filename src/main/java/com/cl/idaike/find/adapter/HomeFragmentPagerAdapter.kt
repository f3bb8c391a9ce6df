package com.cl.idaike.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeFragmentPagerAdapter(val mCon: FragmentActivity, val fragments: List<Fragment>) : FragmentStateAdapter(mCon) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back a new fragment of the pre-built one's class and arguments, so a page that the pager
     * removed comes back fresh.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position].javaClass.newInstance().apply { arguments = fragments[position].arguments }
    }
}
