/*
 * Tab pager built on FragmentPagerAdapter with its default behavior. The list gives the page count
 * and titles, and the listener supplies each position's Fragment.
 */
package com.cl.idaike.common.adapter

class CommonFragmentStatePagerAdapter(fm: androidx.fragment.app.FragmentManager, private val list : List<String>?, val listener: TabPagerListener) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    init {
        //不能传null或者空集合
        if (list == null || list.isEmpty()) {
            throw ExceptionInInitializerError("list can't be null or empty")
        }
        if (list.size <= 0) {
            throw ExceptionInInitializerError("count value error")
        }
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return listener.getFragment(position)
    }

    /**
     * Init throws when the list is null, and the list is a private val, so the zero fallback here
     * never applies.
     */
    override fun getCount(): Int = list?.size?:0

    override fun getPageTitle(position: Int): CharSequence? {
        return list?.get(position)
    }

    interface TabPagerListener {
        fun getFragment(position: Int) : androidx.fragment.app.Fragment
    }
}
