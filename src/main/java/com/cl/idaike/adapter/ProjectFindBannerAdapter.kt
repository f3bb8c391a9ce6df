/*
 * Fills each banner image holder with a ProFindBanner image loaded by Glide; a click opens the
 * banner's schemeUrl and reports its id.
 */
package com.cl.idaike.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.ProFindBanner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ProjectFindBannerAdapter(val mCon: Context, data: MutableList<ProFindBanner>) :
    BannerImageAdapter<ProFindBanner>(data) {

    /**
     * A null holder skips the bind; a null data item still binds, passing null to the image load
     * and to the click handling.
     */
    override fun onBindView(holder: BannerImageHolder?, data: ProFindBanner?, position: Int, size: Int) {
        if (holder == null) return
        // replace_banner covers both loading and failure, and centerInside fits the image in the
        // view without cropping or enlarging it.
        Glide.with(mCon).load(data?.bannerImg).apply(
            RequestOptions().error(R.mipmap.replace_banner)
                .placeholder(R.mipmap.replace_banner).centerInside()
        )
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
            RouteForward.schemeForward(mCon, data?.schemeUrl)
            BuryingPointManager.buryingPoint("找项目-banner", "Items_banner", 1, 2, data?.id)
        }
    }

}
