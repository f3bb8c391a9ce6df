/*
 * Shows a list of hot courses, one fixed row layout per AcademyContentBean, filling title, learner
 * count, cover image and a video/period summary, and routing to the bean's scheme on tap. The list
 * is only read through data; when it is null the adapter reports zero items, so binding never
 * runs.
 */
package com.cl.idaike.home.adapter

import android.content.Context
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

/**
 * 热门布局适配器
 */
class AcademyHotAdapter constructor(val mCont: Context, val data: List<AcademyContentBean>? = null,
                                    val mInflater: LayoutInflater = LayoutInflater.from(mCont)) : RecyclerView.Adapter<AcademyHotAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = mInflater.inflate(R.layout.adapter_academy_hot, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The bean is looked up again by position on each bind, and the click closure captures it.
        // A recycled holder therefore opens the scheme of the row it was last bound to, since each
        // bind replaces the earlier listener.
        val bean = data?.get(position)
        holder.title.text = bean?.groupName
        holder.tv_count.text = "${bean?.groupUnlockNum}人已学习"
        GlideUtils.loadImageViewFitXy(mCont, bean?.groupCover, holder.iv_icon, 8)
        // tv_desc is not set here; the view, the video count and the total periods are handed to
        // HomeHotPresent.groupNumText.
        HomeHotPresent.groupNumText(holder.tv_desc, bean?.groupVideoNum, bean?.totalPeriods)
        holder.parent.setOnClickListener {
            if (ClickUtil.canClick()) {
                RouteForward.schemeForward(mCont, bean?.scheme)
            }
        }
    }

    class VH(root: View) : RecyclerView.ViewHolder(root) {
        val parent: View = root
        val title: TextView = root.findViewById(R.id.title)
        val tv_desc: TextView = root.findViewById(R.id.tv_desc)
        val tv_count: TextView = root.findViewById(R.id.tv_count)
        val iv_icon: AppCompatImageView = root.findViewById(R.id.iv_icon)
    }

}
