package com.cl.library.base

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Activity base whose subclasses set up their bar in setSupportActinBar().
 */
abstract class BaseToolbarActivity<VB : ViewBinding>(@LayoutRes layoutId: Int = 0) : BaseCompatActivity<VB>(layoutId) {
    abstract fun setSupportActinBar()

    override fun initToolbar() {
        setSupportActinBar()
    }
}
