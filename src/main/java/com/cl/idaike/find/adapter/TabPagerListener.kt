/*
 * Supplies the Fragment for each tab position to ViewpagerCommonAdapter.
 */
package com.cl.idaike.find.adapter

import androidx.fragment.app.Fragment

interface TabPagerListener {

    //返回tab对应的Fragment
    fun getFragment(position: Int): Fragment

}
