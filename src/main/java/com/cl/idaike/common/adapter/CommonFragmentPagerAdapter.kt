/*
 * Tab pager in which the string list gives the page count and titles, and the listener builds the
 * Fragment for each position. Only the visible page is resumed.
 */
package com.cl.idaike.common.adapter

/**
 * FragmentPagerAdapter
 * 适用于少量Fragment
 * 不会频繁的加载和销毁Fragment
 */

class CommonFragmentPagerAdapter(fm: androidx.fragment.app.FragmentManager, private val list : List<String>?, val listener: TabPagerListener) : androidx.fragment.app.FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    init {
        // A null list counts as size 0, so both a null list and an empty list throw here.
        if ((list?.size?:0) <= 0) {
            throw ExceptionInInitializerError("count value error")
        }
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return listener.getFragment(position)
    }

    override fun getCount(): Int = list?.size?:0

    override fun getPageTitle(position: Int): CharSequence? {
        return list?.get(position)
    }

    interface TabPagerListener {
        fun getFragment(position: Int) : androidx.fragment.app.Fragment
    }
}
