/*
 * Category pager built on FragmentStatePagerAdapter, so the Fragments of pages that leave view can
 * be destroyed with their state saved and then rebuilt through the listener.
 */
package com.cl.idaike.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class GoodsCategoryPagerAdapter(private val fm:FragmentManager, var list: ArrayList<String>, private val listener:TabPagerListener) : FragmentStatePagerAdapter(fm) {
    /**
     * The check runs only at construction, and list is a public var, so a later empty assignment
     * is not rejected.
     */
    init {
        if (list.size <= 0) {
            throw ExceptionInInitializerError("count value error")
        }
    }

    override fun getItem(position: Int): Fragment {
        return listener.getFragment(position)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]
    }

    interface TabPagerListener {
        fun getFragment(position: Int) : Fragment
    }
}
