/*
 * Shows a mixed course list in which each AcademyContentBean's main field picks the row kind: 0
 * gives a full course card, and any other value gives a group heading. getItemViewType reads that
 * field and onCreateViewHolder turns it into VH or VHTitle. onBindViewHolder then checks which
 * holder it received before filling views, so both row kinds share one data list and one index.
 * Tapping a card routes to the bean's scheme.
 */
package com.cl.idaike.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.AcademyContentBean
import com.cl.idaike.home.present.HomeHotPresent
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils
import com.cl.library.utils.LogUtil
import com.cl.library.view.TextImageView

/**
 * 其他课程
 */
class AcademyOtherAdapter(val mCont: Context, val data: List<AcademyContentBean>? = null,
                          val mInflater: LayoutInflater = LayoutInflater.from(mCont)) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        //main ：0：主体内容  1：大咖来战xxxxxx 的标题
        val bean = data?.get(position)
        // A null main falls back to 0, so such a row is drawn as a course card.
        return bean?.main ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 0 means a card; every other value, not just 1, inflates the title layout.
        if (viewType == 0) {
            val view = mInflater.inflate(R.layout.adapter_academy_other, parent, false)
            return VH(view)
        } else {
            val view = mInflater.inflate(R.layout.adapter_academy_other_title, parent, false)
            return VHTitle(view)
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data?.get(position)
        if (holder is VH) {
            holder.title.text = bean?.groupName
            holder.tv_desc.text = bean?.groupDesc
            // The attribute label is hidden when groupAttribute is null or empty and shown
            // otherwise. Both branches set visibility because recycled holders may still carry the
            // other state.
            if (TextUtils.isEmpty(bean?.groupAttribute)) {
                holder.tv_attr.visibility = View.GONE
            } else {
                holder.tv_attr.visibility = View.VISIBLE
                holder.tv_attr.text = bean?.groupAttribute
            }
            holder.tv_count.text = "${bean?.groupUnlockNum}人已学习"
            GlideUtils.loadImageViewFitXy(mCont, bean?.groupCover, holder.iv_icon, 8)
            LogUtil.i("fdsfsdafsdafasd", "total=>:${bean?.totalPeriods}")
            // tv_apply is not filled here; the view, the video count and the total periods are
            // handed to HomeHotPresent.groupNumText.
            HomeHotPresent.groupNumText(holder.tv_apply, bean?.groupVideoNum, bean?.totalPeriods)
            holder.parent.setOnClickListener {
                if (ClickUtil.canClick()) {
                    RouteForward.schemeForward(mCont, bean?.scheme)
                }
            }
        } else if (holder is VHTitle) {
            // Heading rows only show unionName and get no click listener.
            holder.title.setText(bean?.unionName)
        }
    }


    class VH(root: View) : RecyclerView.ViewHolder(root) {
        val parent: View = root
        val title: TextView = root.findViewById(R.id.title)
        val tv_count: TextView = root.findViewById(R.id.tv_count)
        val tv_desc: TextView = root.findViewById(R.id.tv_desc)
        val tv_apply: TextView = root.findViewById(R.id.tv_apply)
        val tv_attr: TextView = root.findViewById(R.id.tv_attr)
        val iv_icon: AppCompatImageView = root.findViewById(R.id.iv_icon)
    }

    class VHTitle(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * The heading text goes into a TextImageView found by title_group rather than the title id
         * used by cards.
         */
        val title: TextImageView = root.findViewById(R.id.title_group)
    }

}
