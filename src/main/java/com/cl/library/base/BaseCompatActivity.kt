package com.cl.library.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.cl.library.databinding.DyLoadingLayoutBinding

/**
 * Activity base: setBinding() supplies the content, then initToolbar() and initView() run in
 * onCreate, in that order. The other versions' screens give a layout id instead of a binding
 * (constructor argument or getLayoutId()) and extend BaseCompatActivity<ViewBinding>.
 */
abstract class BaseCompatActivity<VB : ViewBinding>(@LayoutRes private val layoutId: Int = 0) : AppCompatActivity() {
    private var _binding: VB? = null

    /**
     * Throws if read before onCreate has called setBinding().
     */
    val binding
        get() = _binding!!

    /**
     * The loading overlay is added on top of the content the first time it is needed.
     */
    private val loadingBinding by lazy {
        DyLoadingLayoutBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content), true)
            .apply { root.isClickable = true }
    }

    /** Paging flag the other versions' list screens set and their adapters read. */
    private var noMoreData = false
    fun isNoMoreData(): Boolean = noMoreData
    fun setNoMoreData(noMoreData: Boolean) { this.noMoreData = noMoreData }

    open fun setBinding(): VB? = null
    open fun getLayoutId(): Int = layoutId
    abstract fun initToolbar()
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * true keeps the screen in portrait.
     */
    open fun needOrientation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needOrientation()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        _binding = setBinding()
        if (_binding != null) setContentView(binding.root) else setContentView(getLayoutId())
        initToolbar()
        initView(savedInstanceState)
    }

    fun showLoading() {
        loadingBinding.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingBinding.root.visibility = View.GONE
    }
}
