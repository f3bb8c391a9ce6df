package com.cl.idaike.home.ui

import android.view.View

import androidx.lifecycle.Observer

import com.cl.idaike.bean.HotMainChooseImg
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils

import kotlinx.android.synthetic.main.hotproduct_fragment.*

/**
 * Shows the first floating entry on iv_hotkey and opens its scheme on tap. A failed or empty
 * load (null or no entry) hides it.
 */
class FloatDataObserver(private val fragment: HotProductFragment) : Observer<List<HotMainChooseImg>?> {
    override fun onChanged(list: List<HotMainChooseImg>?) {
        val bean = list?.firstOrNull()
        if (bean == null) {
            fragment.iv_hotkey.visibility = View.GONE
            return
        }
        fragment.iv_hotkey.visibility = View.VISIBLE
        GlideUtils.loadImageViewFitXy(fragment.activity, bean.pic_url, fragment.iv_hotkey)
        fragment.iv_hotkey.setOnClickListener {
            RouteForward.schemeForward(fragment.activity, bean.scheme)
        }
    }
}
