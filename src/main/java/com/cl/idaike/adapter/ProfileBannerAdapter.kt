/*
 * Fills banner pages with WSActivityBanner images. onBindView loads each url into the holder's
 * image view with Glide. It also attaches a click handler that opens the banner's scheme through
 * RouteForward and then logs a burying point carrying the banner id.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.WSActivityBanner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ProfileBannerAdapter(val mCon: Context, data: MutableList<WSActivityBanner>) :
    BannerImageAdapter<WSActivityBanner>(data) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: WSActivityBanner?,
        position: Int,
        size: Int
    ) {
        holder?.let {
            // The same replace_banner image is the placeholder while loading and the error image
            // on failure. centerInside scales the picture to fit without cropping.
            Glide.with(mCon)
                .load(data?.url)
                .apply(RequestOptions().error(R.mipmap.replace_banner).placeholder(R.mipmap.replace_banner).centerInside())
                .into(holder.imageView)
            // The listener is set on each bind, so it captures the data of the page now shown.
            it.imageView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    RouteForward.schemeForward(mCon, data?.scheme)

                    BuryingPointManager.buryingPoint("活动banner","workbench_activity_banner",1,4,data?.id)
                }

            })
        }
    }

}
