/*
 * Hosts a poster-sharing screen where the type code and vidid read from the launching intent
 * choose the poster fragment placed in the container and the toolbar title. Codes 0 to 7 each have
 * a fixed title, and any other code gets a generic one.
 */
package com.cl.idaike.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.utils.LogUtil

import kotlinx.android.synthetic.main.activity_onekey_share_layout.*

/*
**
**@Des 一键转发
   0 推广信用卡海报
   1 推广贷款海报
   2 推广好物海报
   3 推广面相海报
   4 邀请好友海报
   5 测一测您的贷款
   6 测一测您的信用卡
   7 孵化营VIP海报
 */
class OneKeyShareActivity : BaseToolbarActivity<ViewBinding>(R.layout.activity_onekey_share_layout) {

    companion object {
        const val TYPE = "type"
        const val VIDID = "vidid"
        /**
         * Only the type extra is set here, under the same "type" key that initView reads back; no
         * vidid is passed.
         */
        fun startActivity(activity: Context?, type: String) {
            val intent = Intent(activity, OneKeyShareActivity::class.java)
            intent.putExtra(TYPE, type)
            activity?.startActivity(intent)
        }
    }

     var type = "0"


    override fun initView(savedInstanceState: Bundle?) {
        // A missing type becomes "0", the credit-card poster, and a missing vidid becomes an empty
        // string, before both go to the fragment.
        type = RouteForward.getQueryParams(intent, "type") ?: "0"
        mVidid = RouteForward.getQueryParams(intent, "vidid") ?: ""
        LogUtil.i("fasdfadsgafafasd", "$type   $mVidid")
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, instead of throwing.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, OnekeyPostFragment.newInstance(type, mVidid), "post")
                .commitAllowingStateLoss()
        // Example: type "9" matches no case and falls to the generic title.
        when (type) {
            "0" -> {
                toolbar_title.text = "推广信用卡海报"
            }
            "1" -> {
                toolbar_title.text = "推广贷款海报"
            }
            "2" -> {
                toolbar_title.text = "推广好物海报"
            }
            "3" -> {
                toolbar_title.text = "推广面相海报"
            }
            "4" -> {
                toolbar_title.text = "邀请好友海报"
            }
            "5" -> {
                toolbar_title.text = "测一测您的贷款"
            }
            "6" -> {
                toolbar_title.text = "测一测您的信用卡"
            }
            "7" -> {
                toolbar_title.text = "孵化营VIP海报"
            }
            else -> {
                toolbar_title.text = "推广海报"
            }
        }
    }

    var mVidid: String? = ""


    override fun setSupportActinBar() {
        setSupportActionBar(toolBar)
    }
}
