package com.cl.idaike.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page count and order follow the fragments list passed here.
 */
class ViewPager2Adapter(val mFragment: Fragment, fragments: List<Fragment>) :
    FragmentStateAdapter(mFragment) {

    val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // A page that the pager removed comes back as a new fragment of the same class and arguments.
        return fragments[position].javaClass.newInstance().apply { arguments = fragments[position].arguments }
    }
}
