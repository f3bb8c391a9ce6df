/*
 * Pager adapter whose page count and titles come from list, while TabPagerListener creates each
 * page's Fragment on demand.
 */
package com.cl.idaike.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * With this behavior only the current page's fragment is moved to the resumed state.
 */
class ViewpagerCommonAdapter(fm: FragmentManager, var list: ArrayList<String>, private val listener:TabPagerListener) : FragmentStatePagerAdapter(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){


    override fun getItem(position: Int): Fragment {
        return listener.getFragment(position)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }
}
