/*
 * Observer that acts on a string result according to the position value set by the click handlers
 * sharing the same IntRef. At position 0 it shares the result as an image to WeChat Moments, and
 * at position 2 it shows a save-success toast.
 */
package com.cl.idaike.home.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import cn.sharesdk.wechat.moments.WechatMoments
import com.cl.idaike.R
import com.cl.idaike.bean.NewerGuidePostResponse
import com.cl.idaike.wxapi.ShareSdkUtils
import com.cl.library.localdata.PreferenceWarp
import com.cj.util.ToastUtils
import kotlin.jvm.internal.Ref

internal class PositionResultObserver<T>(
    private val position: Ref.IntRef, private val outer: InitViewObserver,
    private val item: NewerGuidePostResponse

) :
    Observer<String> {
    override fun onChanged(it: String?) {
        // Positions 1 and 3, and any other value, fall through with no action.
        when (position.element) {
            0 -> {
                // Hides rl_content before sharing, then sets the flag and calls missionOne, as the
                // other share paths do.
                outer.fragment.requireView().findViewById<RelativeLayout>(R.id.rl_content).visibility =
                    View.GONE
                if (outer.fragment.type == "1") {
                    PreferenceWarp.setNEWERGUIDEPOST(true)
                    outer.fragment.model.missionOne(outer.fragment.type)
                } else {
                    PreferenceWarp.setNEWERPRODUCTPOST(true)
                    outer.fragment.model.missionOne(outer.fragment.type)
                }
                ShareSdkUtils.shareImg(WechatMoments.NAME, it)
            }
            2 -> {
                ToastUtils.showToast(R.string.save_success)
            }
        }
    }
}
