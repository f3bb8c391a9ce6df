package com.cl.idaike.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page count and order follow the fragments list passed here.
 */
class ViewPager2Adapter(val mCon: FragmentActivity, fragments: List<Fragment>) :
    FragmentStateAdapter(mCon) {

    val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {

        return fragments[position]
    }
}
