/*
 * Shows coupon banners in the youth banner carousel and binds them the same way as the home head
 * banner. Glide loads bannerUrl with the replacement image as both placeholder and error image,
 * and a click routes by scheme and logs a "Homepage_head_banner" event. The one difference is in
 * holder creation, where each image is inset from the page edges.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.HomeBannerBean
import com.cl.library.utils.DevicesUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeCouponBannerAdapter(val mCon: Context, data: MutableList<HomeBannerBean>) :
    BannerImageAdapter<HomeBannerBean>(data) {
  override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {

    var holder = super.onCreateHolder(parent, viewType);
    // New params fill the parent, with 23dp left and right margins and a 15dp bottom margin
    // converted to pixels. They are set once per holder, so every later bind reuses the same
    // inset.
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    )
    params.leftMargin = DevicesUtil.dpToPx(23f).toInt();
    params.rightMargin = DevicesUtil.dpToPx(23f).toInt()
    params.bottomMargin = DevicesUtil.dpToPx(15f).toInt()
    holder.imageView.layoutParams = params;
    return holder;
  }

  override fun onBindView(holder: BannerImageHolder?, data: HomeBannerBean?, position: Int, size: Int) {
    holder?.let { holder ->
      Glide.with(mCon).load(data?.bannerUrl).apply(RequestOptions()
          .error(R.mipmap.replace_banner).placeholder(R.mipmap.replace_banner)
          .centerInside()).into(holder.imageView)
      holder.imageView.setOnClickListener {
        RouteForward.schemeForward(mCon,data?.scheme)
        BuryingPointManager.buryingPoint("banner","Homepage_head_banner",1,1,data?.id)
      }
    }
  }
}
