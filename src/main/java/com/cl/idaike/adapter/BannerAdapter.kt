/*
 * Binds banner entries to the image slides of a youth banner. Each slide loads its bannerUrl
 * through Glide with rounded corners and a local fallback image. A tap routes by the entry's
 * scheme and records a tracking event.
 */
package com.cl.idaike.adapter

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.glide.GlideRoundTransform
import com.cl.library.network.api.BannerListBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(val mFragment: Fragment, data: List<BannerListBean>) :
    BannerImageAdapter<BannerListBean>(data) {

    override fun onBindView(
        holder: BannerImageHolder?,
        data: BannerListBean?,
        position: Int,
        size: Int
    ) {
        // When the holder is null, nothing is bound. A null data still reaches Glide and the click
        // handler.
        holder?.run {
            //图片加载自己实现
            Glide.with(mFragment).load(data?.bannerUrl)
                .apply(
                    RequestOptions()
                        .transform(GlideRoundTransform(mFragment.context, 3))
                        .error(R.mipmap.replace_banner)
                        .placeholder(R.mipmap.replace_banner)
                )
                .into(this.imageView)
            // The listener is set again on every bind, so a reused holder routes to the entry it
            // now shows.
            this.imageView.setOnClickListener {
                RouteForward.schemeForward(mFragment.context, data?.scheme)
                BuryingPointManager.buryingPoint("商学院banner", "college_head_banner", 1, 3)
            }
        }
    }
}
