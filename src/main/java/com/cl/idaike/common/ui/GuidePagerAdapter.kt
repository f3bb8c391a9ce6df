package com.cl.idaike.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * GuidePagerAdapter class.
 *
 * 引导页 适配
 *
 */

class GuidePagerAdapter(fragmentActivity: FragmentActivity,private val list: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    init {
        // An empty list is rejected at construction, so the pager always has at least one page.
        if (list.isEmpty()) throw ExceptionInInitializerError("list can't be null or empty")
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun createFragment(position: Int): Fragment {
        // position comes from the pager and stays below getItemCount(). A page that the pager removed
        // comes back as a new fragment of the same class and arguments.
        return list[position].javaClass.newInstance().apply { arguments = list[position].arguments }
    }
}
