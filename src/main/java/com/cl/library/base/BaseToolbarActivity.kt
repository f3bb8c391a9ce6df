package com.cl.library.base

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Activity base whose subclasses set up their bar in setSupportActinBar(). The bar shows the
 * page's own title view, not the activity's label.
 */
abstract class BaseToolbarActivity<VB : ViewBinding>(@LayoutRes layoutId: Int = 0) : BaseCompatActivity<VB>(layoutId) {
    abstract fun setSupportActinBar()

    override fun initToolbar() {
        setSupportActinBar()
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
