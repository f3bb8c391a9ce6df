/*
 * Binds home-page head banner entries to the image holders of the youth banner library's
 * BannerImageAdapter. Glide loads each bannerUrl centered inside the view, and shows the
 * replacement banner while loading and when the load fails.
 */
package com.cl.idaike.adapter

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.HomeBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(val mCon: Context, data: MutableList<HomeBannerBean>) :
    BannerImageAdapter<HomeBannerBean>(data) {
  override fun onBindView(holder: BannerImageHolder?, data: HomeBannerBean?, position: Int, size: Int) {
    holder?.let { holder ->
      Glide.with(mCon).load(data?.bannerUrl).apply(RequestOptions()
          .error(R.mipmap.replace_banner).placeholder(R.mipmap.replace_banner)
          .centerInside()).into(holder.imageView)
      // The click routes through the entry's scheme first and then logs a "Homepage_head_banner"
      // event with the entry id; a null entry passes nulls to both calls.
      holder.imageView.setOnClickListener {
        RouteForward.schemeForward(mCon,data?.scheme)
        BuryingPointManager.buryingPoint("banner","Homepage_head_banner",1,1,data?.id)
      }
    }
  }
}
