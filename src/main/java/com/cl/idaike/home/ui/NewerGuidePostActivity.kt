/*
 * Poster screen chosen by a type string. The starter puts the type in the extras, and initView
 * lets a link's query parameter override it. The type is passed to the fragment, and types "1" and
 * "2" set the toolbar title. onStop records in preferences which poster has been seen, based on
 * the same type.
 */
package com.cl.idaike.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.LogUtil

/**
 * 新人引导海报
 */
class NewerGuidePostActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_onekey_share_layout) {

    /**
     * Stays "0" when neither the extra nor the link query supplies a value.
     */
    var type = "0"

    companion object {

        const val TYPE = "type"

        fun startActivity(activity : Context, type : String) {
            val intent = Intent(activity, NewerGuidePostActivity::class.java)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra is read first. A link's "type" query parameter then replaces it if present.
        // For example, extra "1" with a link ending in ?type=2 ends as "2", and a link without the
        // parameter keeps "1".
        type = intent?.getStringExtra(TYPE)?:"0"
        val query = intent?.data
        if (query != null) {
            type =  query.getQueryParameter(TYPE) ?: type
            LogUtil.i("gasdgdasgasdgasdg","bbbbbbbbbbbbbbbbb         $type")
        }
        LogUtil.i("gasdgdasgasdgasdg","ccccccccccccccc         $type")
        supportFragmentManager.beginTransaction().replace(R.id.container,
            NewerGuidePostFragment.newInstance(type), "post").commitAllowingStateLoss()

        // Any other type leaves the title as the layout defines it.
        when (type) {
            "1" -> {
                findViewById<TextView>(R.id.toolbar_title).text = "海报"
            }
            "2" -> {
                findViewById<TextView>(R.id.toolbar_title).text = "海报"
            }
        }
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, not only when leaving. Any type other than "1", including the
        // default "0", sets the product poster flag instead.
        if (type == "1") {
            PreferenceWarp.NEWERGUIDEPOST = true
        } else {
            PreferenceWarp.NEWERPRODUCTPOST = true
        }
    }
}
