/*
 * Click listener for the web-link share. It sets the shared position to 1, hides rl_content,
 * records the share flag and mission for the fragment's type, and then shares to WeChat Moments
 * with the fragment's share fields.
 */
package com.cl.idaike.home.ui

import android.view.View
import android.widget.RelativeLayout
import cn.sharesdk.wechat.moments.WechatMoments
import com.cl.idaike.R
import com.cl.idaike.bean.NewerGuidePostResponse
import com.cl.idaike.wxapi.ShareSdkUtils
import com.cl.library.localdata.PreferenceWarp
import kotlin.jvm.internal.Ref

internal class ShareWebClick
(
    private val position: Ref.IntRef,
    private val outer: InitViewObserver,
    val item: NewerGuidePostResponse
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Position 1 has no case in PositionResultObserver, so a later result on that observer
        // does nothing.
        position.element = 1
        outer.fragment.requireView().findViewById<RelativeLayout>(R.id.rl_content).visibility =
            View.GONE
        if (outer.fragment.type == "1") {
            PreferenceWarp.setNEWERGUIDEPOST(true)
            outer.fragment.model.missionOne(outer.fragment.type)
        } else {
            PreferenceWarp.setNEWERPRODUCTPOST(true)
            outer.fragment.model.missionOne(outer.fragment.type)
        }

        //标题 描述 url
        ShareSdkUtils.shareWeb(
            WechatMoments.NAME, outer.fragment.shareTitle,
            outer.fragment.shareDes,
            outer.fragment.shareIcon, outer.fragment.shareUrl
        )
    }
}
