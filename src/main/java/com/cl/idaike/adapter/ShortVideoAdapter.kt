/*
 * Fills one adapter_short_video row per ShortVideoBean. It shows a rounded cover image, an author
 * avatar and the video name, and both images load through Coil.
 */
package com.cl.idaike.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.ShortVideoBean
import com.cl.library.utils.DevicesUtil

/**
 * Fragment.context is null until the fragment is attached, so build this adapter once the fragment
 * has a context.
 */
class ShortVideoAdapter(val mFragment: Fragment, mData: MutableList<ShortVideoBean>?) :
    CommonBaseAdapter<ShortVideoBean>(
        mFragment.context, mData, true
    ) {

    override fun convert(holder: ViewHolder?, data: ShortVideoBean?, position: Int) {
        holder?.run {

            // No error image is set here, so a failed cover load leaves the image view without a
            // drawable.
            getView<ImageView>(R.id.iv_logo).load(data?.coverPath) {
                crossfade(true)
                transformations(RoundedCornersTransformation(DevicesUtil.dpToPx(5f)))
            }

            getView<ImageView>(R.id.iv_icon).load(data?.headImg) {
                crossfade(true)
                // An empty transformations call applies none, so the avatar keeps its original
                // shape.
                transformations()
            }

            // A null bean leaves the title empty.
            getView<TextView>(R.id.tv_title).text = data?.name
        }
    }


    override fun getItemLayoutId(): Int {

        return R.layout.adapter_short_video
    }
}
