/*
 * Shows an image loaded from the route's url query parameter, circle-cropped by Glide, inside a
 * centred panel. A button saves the image through DownLoadPresent. Tapping the surrounding
 * container closes the screen with custom exit animations.
 */
package com.cl.idaike.ui.other

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cj.util.statusbar.StatusBarUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.ActivityMiniProgramBinding
import com.cl.library.base.BaseCompatActivity
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.DownLoadPresent

class MiniCodeActivity : BaseCompatActivity<ActivityMiniProgramBinding>() {
    override fun setBinding(): ActivityMiniProgramBinding =
        ActivityMiniProgramBinding.inflate(layoutInflater)

    override fun initToolbar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, false)

        // Forces the outer container to the full screen width and the inner panel to 80% of it.
        // For example, a 1080 px screen gives an 864 px panel.
        val lp = binding.container.layoutParams
        lp.width = DevicesUtil.getScreenWidth()
        binding.container.layoutParams = lp

        val lp1 = binding.content.layoutParams
        lp1.width = (0.8f * DevicesUtil.getScreenWidth()).toInt()
        binding.content.layoutParams = lp1

        // A missing parameter falls back to an empty string, which is then passed to both Glide
        // and the save action.
        val url = RouteForward.getQueryParams(intent, "url") ?: ""
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(binding.ivMini)

        binding.container.setOnClickListener {
            finish()
        }
        binding.tvBtn.setOnClickListener {
            DownLoadPresent.saveImage(url)
        }
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so the animation pair replaces the default exit
        // transition on every finish path, including the container tap.
        overridePendingTransition(R.anim.anim_bottom_silent, R.anim.anim_alpha_out)
    }
}
