/*
 * Supplies the Fragment to show for a given position.
 */
package com.cl.idaike.common.callback

import androidx.fragment.app.Fragment

interface XTabPagerListener {
    fun getFragment(position: Int): Fragment
}
