/*
 * Supplies the feed item holder and binding for BaseListAdapter's ListBean list. Each row shows
 * the title, label, a relative date from DateUtil, a read count and an image. The no-more-data and
 * load-failed getters report the fragment's flags, while the matching setters only record local
 * fields. A tap logs the item id through PVNewLogUtils and then forwards its h5_url through
 * RouteForward.schemeForward.
 */
package com.cl.idaike.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.cl.idaike.R
import com.cl.idaike.bean.ListBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.router.RouteForward
import com.cl.library.base.adapter.BaseListAdapter
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.image.GlideUtils
import com.cl.library.utils.DateUtil
import com.cl.library.utils.DevicesUtil

/**
 * 信息流adapter
 *  */
class KouziAdapter(val fragment: LazyFragment<*>, context: Context, feedList: ArrayList<ListBean>) : BaseListAdapter<ListBean>(context, feedList) {
    private var noMoreData = false
    private var loadFailed = false
    /**
     * The inflater is created on first use, when the first feed holder is made.
     */
    val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun setNoMoreData(isNoMoreData: Boolean) {
        this.noMoreData = isNoMoreData
    }

    override fun isNoMoreData(): Boolean {
        return fragment.isNoMoreData
    }

    override fun setLoadFailed(isLoadFailed: Boolean) {
        this.loadFailed = isLoadFailed
    }

    override fun isLoadFailed(): Boolean {
        return fragment.isLoadFailed
    }

    override fun createFeedHolder(parent: ViewGroup): FeedViewHolder {
        return ViewHolder(inflater.inflate(R.layout.kouzi_oneimage_item_layout, parent, false))
    }

    override fun bindFeedHolder(holder: BaseListAdapter.FeedViewHolder, position: Int) {
        // Only this adapter's ViewHolder is bound here. Other FeedViewHolder types are left
        // untouched.
        if (holder is ViewHolder) {
            val infomation = feedList[position]
            holder.tv_content.text = infomation.title
            holder.tv_label.text = "${infomation.label}"
            // A missing create_time is passed to DateUtil as an empty string.
            holder.tv_time.text = DateUtil.formatMonthDayAgoDate(mContext, infomation.create_time?:"")
            setTextOverOnehundredthousand(holder.tv_read, infomation.reading)
            // The last argument is 5dp converted to pixels for the current screen.
            GlideUtils.loadImageViewCenterCrop(mContext, infomation.img, holder.iv_icon, DevicesUtil.dpToPx(5f).toInt())

            holder.parent.setOnClickListener {
                PVNewLogUtils.btn_toutiao_details(infomation.id)
                RouteForward.schemeForward(mContext, infomation?.h5_url, false, "1")
            }
        }
    }

    /**
     * The count is parsed as an Int. For example, "150000" shows "10W+", while "100000" shows as
     * is because the comparison is strictly greater. A null or empty value clears the text.
     */
    fun setTextOverOnehundredthousand(textView: TextView?, str: String?) {
        if (textView == null) return
        if (str == null || str.isEmpty()) {
            textView.text = ""
        } else {
            if (str.toInt() > 100000) {
                textView.text = "10W+"
            } else {
                textView.text = str
            }
        }
    }


    /**
     * parent keeps the row root so the click listener covers the whole item.
     */
    class ViewHolder(root: View) : FeedViewHolder(root) {
        val parent = root
        val iv_icon: ImageView = root.findViewById(R.id.iv_icon)
        val tv_content = root.findViewById<TextView>(R.id.tv_content)
        val tv_time = root.findViewById<TextView>(R.id.tv_time)
        val tv_read = root.findViewById<TextView>(R.id.tv_read)
        val tv_label = root.findViewById<TextView>(R.id.tv_label)
    }
}
