/*
 * Base fragment that builds its view from a ViewBinding or, if none is given, from a layout id.
 * After the view is created it calls initView and then getData. The first onResume calls
 * viewpager2GetData once, for pages whose loading a ViewPager2 controls. Each onStart stores the
 * class name in MMKV, and loading calls go to the host BaseCompatActivity.
 */
package com.cl.library.base.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.cl.library.base.BaseCompatActivity
import com.cl.library.localdata.putMMKV
import com.cl.library.utils.LogUtil

abstract class LazyFragment<T: ViewBinding> : BaseFragment() {
    private var _binding: T? =null

    /**
     * Throws if read when setBinding returned null, even when getLayoutId provided the view.
     */
    val  binding
        get() = _binding!!
    private var isInit = false
    var isLoadFailed = false
    var isNoMoreData = false

    protected open fun setBinding(inflater: LayoutInflater,container: ViewGroup?): T? = null
    /** The other versions' fragments give a layout id instead of a binding. */
    open fun getLayoutId(): Int = 0
    fun showLoading(){
      // The host must be a BaseCompatActivity, or the cast throws.
      if (activity!=null)  (activity as BaseCompatActivity<*>).showLoading()
    }
    fun hideLoading(){
      if (activity!=null)  (activity as BaseCompatActivity<*>).hideLoading()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = setBinding(inflater, container)
        // Binding wins; otherwise a non-zero layout id is inflated, and with neither the fragment
        // has no view, so onViewCreated never runs.
        return _binding?.root ?: if (getLayoutId() != 0) inflater.inflate(getLayoutId(), container, false) else null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.i("fdsafsadfsdaf","onViewCreated" + toString())
        // initView runs before getData, so views are set up before data arrives; isInit is set
        // only after both return.
        initView()
        getData()
        isInit = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    /**
     * 初始化 View 的方法
     */
   abstract fun initView()
      abstract fun getData()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("fdsafsadfsdaf","onCreate" + toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * Stays true for the life of the instance, so viewpager2GetData runs on the first resume only,
     * not on later resumes or view rebuilds.
     */
    private var firstLaod: Boolean = false
    override  fun onResume() {
        super.onResume()
//        viewpager控制加载数据走这个
        if (!firstLaod) {
            firstLaod=true
            viewpager2GetData()
        }
    }
//viewpager控制加载数据走这个
    open fun viewpager2GetData(){
    }

    override fun onStart() {
        super.onStart()
        Log.d("test111", "onStart: ${javaClass}")
        // Overwrites the value under the same key each time, so it holds the class of whichever
        // fragment started last.
        putMMKV(value = javaClass.toString(), key = "BuryPointClass")
    }

    override fun onPause() {
        super.onPause()
        Log.d("test111", "onPause: ")
    }
}
