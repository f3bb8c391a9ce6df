/*
 * Shows a list of MinePostBean entries in a RecyclerView where each row is a single image view.
 * Each row loads the bean's url through GlideUtils. A tap that ClickUtil.canClick allows passes
 * the bean's scheme to RouteForward. Rows and the item count are read from mData, so after mData
 * is replaced the caller must notify the adapter before the list redraws.
 */
package com.cl.idaike.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.MinePostBean
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils

/**
 * 我的 海报
 */
class MinePostAdapter(
    val mContext: Context? = null,
    val inflater: LayoutInflater = LayoutInflater.from(mContext),
    var mData: List<MinePostBean>? = null
) : RecyclerView.Adapter<MinePostAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Casts the inflated root itself, so the root element of adapter_mine_post_layout must be
         * an AppCompatImageView or creating a holder throws ClassCastException.
         */
        val parent: AppCompatImageView = view as AppCompatImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.adapter_mine_post_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When mData is null, bean is null and both url and scheme pass on as null.
        val bean = mData?.get(position)
        GlideUtils.shopListImageCenterInside(mContext, bean?.url, mImageView = holder.parent)
        holder.parent.setOnClickListener {
            if (ClickUtil.canClick()) {
                RouteForward.schemeForward(mContext, bean?.scheme)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }
}
