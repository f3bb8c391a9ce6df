/*
 * Fills one adapter_bus_quan row per WhaleCircleBean. The cover loads through Coil with a
 * crossfade, a fallback image and rounded corners, and the name goes into the title.
 * getItemLayoutId names that row layout.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.WhaleCircleBean
import com.cl.library.utils.DevicesUtil

class QuanAdapter(
    mCon: Context,
    mData: MutableList<WhaleCircleBean>? = null,

    ) : CommonBaseAdapter<WhaleCircleBean>(
    mCon, mData, true
) {
    override fun convert(holder: ViewHolder?, data: WhaleCircleBean?, position: Int) {
        // If the holder is null, nothing in the row is bound.
        holder?.run {

            val iv_logo = getView<ImageView>(R.id.iv_logo)
            // When the cover is null or fails to load, the replace_course image is shown.
            iv_logo.load(data?.cover) {
                crossfade(true)
                error(R.mipmap.replace_course)
                // The 5dp radius is converted to pixels and used on all four corners.
                transformations(RoundedCornersTransformation(DevicesUtil.dpToPx(5f)))
            }



            // Null data sets a null title, which the TextView shows as empty.
            getView<TextView>(R.id.tv_title).text = data?.name

        }
    }

    override fun getItemLayoutId(): Int {

        return R.layout.adapter_bus_quan
    }
}
