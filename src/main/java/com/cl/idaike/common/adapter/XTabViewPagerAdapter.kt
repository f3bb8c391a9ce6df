/*
 * Tab pager with no size check. The list gives the count and titles, XTabPagerListener supplies
 * the fragments, and only the current page is resumed.
 */
package com.cl.idaike.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cl.idaike.common.callback.XTabPagerListener

class XTabViewPagerAdapter(fm: FragmentManager, var list: ArrayList<String>, private val listener:XTabPagerListener) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return listener.getFragment(position)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]
    }
}
