/*
 * Lists activity entries as a banner image, title, time range and status tag. When there is no
 * data it shows a single empty-state row, and once the hosting activity reports no more data it
 * adds a trailing bottom row. getItemViewType and getItemCount must agree on these extra rows.
 * onCreateViewHolder sizes the banner from the screen width and keeps that size for the image
 * loads in onBindViewHolder, and addData appends a page and notifies only the new range.
 */
package com.cl.idaike.find.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.bean.FindActivityBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseCompatActivity
import com.cl.library.utils.DevicesUtil

class FindActivityAdapter(val mContext: BaseCompatActivity<*>,
                          val inflater: LayoutInflater = LayoutInflater.from(mContext),
                          var mData: MutableList<FindActivityBean>? = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    fun addData(data: MutableList<FindActivityBean>?) {
        if (data != null) {
            mData?.addAll(data)

            // New items start at the old size. For example, with 10 items and 5 added, rows 10 to
            // 14 are notified as inserted.
            notifyItemRangeInserted(mData!!.size - data.size, data.size)
        }
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_BOTTOM = 1
        const val TYPE_EMPTY = 2
    }

    class BottomViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val iv_logo: AppCompatImageView = itemView.findViewById(R.id.iv_logo)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        val tv_tag: TextView = itemView.findViewById(R.id.tv_tag)
    }

    /**
     * Set by the first normal row's creation and read by every bind as the Glide override size, so
     * they stay 0 until a normal row has been created.
     */
    var width = 0
    var height = 0
    /**
     * The type rules mirror getItemCount: with 10 items and no more data, positions 0 to 9 are
     * TYPE_NORMAL and position 10 is TYPE_BOTTOM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mData?.size ?: 0 == 0 -> { // mData?.size ?: 0 == 0 说明没有数据
                TYPE_EMPTY
            }
            // Only the position at or past the data size is the bottom row; while more data may
            // come, every position is a normal item.
            mContext.isNoMoreData() -> {
                if (position < mData?.size ?: 0) {
                    TYPE_NORMAL
                } else {
                    TYPE_BOTTOM
                }
            }
            else -> {
                TYPE_NORMAL
            }
        }
    }

    /**
     * An empty or null list still gives one row, so the empty-state view is shown instead of a
     * blank list.
     */
    override fun getItemCount(): Int {
        return when {
            mData?.size ?: 0 == 0 -> {
                1
            }
            mContext.isNoMoreData() -> {
                (mData?.size ?: 0) + 1
            }
            else -> {
                mData?.size ?: 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> {
                val view = inflater.inflate(R.layout.item_find_activity_content, parent, false)
                val viewHolder = ViewHolder(view)
                (viewHolder.iv_logo.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = (DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(24f)).toInt()
                    // Keeps a fixed aspect ratio: if the screen is 1080 px and dpToPx(24f) gives
                    // 72, width is 1008 and height is 0.34189 × 1008 = 344.6, truncated to 344.
                    height = (0.34189 * width).toInt()
                    viewHolder.iv_logo.layoutParams = this
                    this@FindActivityAdapter.width = width
                    this@FindActivityAdapter.height = height
                }
                viewHolder
            }
            TYPE_BOTTOM -> {
                BottomViewHolder(inflater.inflate(R.layout.view_bottom_dixian, parent, false))
            }
            else -> {
                val view = inflater.inflate(R.layout.empty_message, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.apply {

            val bean = mData?.get(position)

            tv_title.text = bean?.title
            tv_time.text = "${bean?.start_time} ~ ${bean?.end_time}"

            val options1 = RequestOptions().centerInside()
                    .override(width, height)
            // A null image URL is passed to Glide as an empty string.
            Glide.with(mContext).load(bean?.img ?: "").apply(options1).into(iv_logo)

            tv_tag.text = bean?.status_word
            // Status words equal to this literal get the bg_activity_other background, and every
            // other value, null included, gets bg_activity_invalid.
            if (bean?.status_word == "进行中") {
                tv_tag.background = AppCompatResources.getDrawable(mContext, R.drawable.bg_activity_other)
            } else {
                tv_tag.background = AppCompatResources.getDrawable(mContext, R.drawable.bg_activity_invalid)
            }

            // Each bind replaces the listener, so a recycled row always routes to and logs the
            // bean it currently shows; a null id is logged as an empty string.
            parent.setOnClickListener {
                RouteForward.schemeForward(mContext, bean?.h5_url)
                PVNewLogUtils.btn_activity_details(bean?.id ?: "")
            }
        }
    }

}
