/*
 * Shows a poster screen for one item. The static starter puts the id into the intent extras, and
 * initView reads it back through the router helper and hands it to a fragment that fills the
 * container.
 */
package com.cl.idaike.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseToolbarActivity

/**
 * 活动海报
 */
class ActivityPostActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_onekey_share_layout) {

    /**
     * This is an empty string when the route carries no id, so the fragment always receives a
     * non-null value.
     */
    var mId: String = ""

    companion object {

        const val ID = "id"

        fun startActivity(activity : Context, id : String) {
            val intent = Intent(activity, ActivityPostActivity::class.java)
            intent.putExtra(ID, id)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbar_title).text = "海报"
        mId = RouteForward.getQueryParams(intent, ID) ?: ""
        // Using replace keeps one fragment under the "post" tag. Allowing state loss lets the
        // commit run even after the activity state was saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, ActivityPostFragment.newInstance(mId), "post").commitAllowingStateLoss()
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
    }
}
