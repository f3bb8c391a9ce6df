/*
 * Feeds the home page banner, loading each FindBannerBean's img into the holder's image view
 * through GlideUtils.
 */
package com.cl.idaike.home.adapter

import android.content.Context

import com.cl.idaike.bean.FindBannerBean
import com.cl.library.image.GlideUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首页轮播
 */
class HomeBannerAdapter constructor(val mCon: Context, data: List<FindBannerBean>) : BannerImageAdapter<FindBannerBean>(data) {
    override fun onBindView(holder: BannerImageHolder?, data: FindBannerBean?, position: Int, size: Int) {
        holder?.let {
            // A null bean or null img is passed on as an empty string rather than null.
            GlideUtils.loadImageView(mCon, data?.img ?: "", holder.imageView)
        }
    }
}
