/*
 * Lays out the horizontal row of business tabs. Each view holder fixes its width from the screen
 * width. Binding sets the title and icon, shows a live badge on one tab when zhibo is true, and
 * wires a throttled click to scheme routing plus tracking.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.glide.GlideUtils
import com.cl.library.network.api.IconListBean
import com.cl.library.utils.DevicesUtil

class BusinessTabAdapter(
    val mCon: Context,
    val mData: List<IconListBean>,
    val zhibo: Boolean
) :
    RecyclerView.Adapter<BusinessTabAdapter.ViewHolder2>() {

    /**
     * Caches the tab views and sets the item width once, when the holder is created.
     */
    class ViewHolder2(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val tab_logo: AppCompatImageView
        val tab_title: AppCompatTextView
        val tab_zhibo: AppCompatImageView

        /**
         * For example, a 1080px-wide screen gives 1080 / 5.5 = 196.36, truncated to 196px. The
         * cast works because inflate was given the RecyclerView parent.
         */
        init {
            // Each tab takes 1/5.5 of the screen width
            val layoutParams = root.layoutParams
            (layoutParams as RecyclerView.LayoutParams).width =
                (DevicesUtil.getScreenWidth() / 5.5).toInt()
            // The edited params are assigned back so the view picks up the new width.
            root.layoutParams = layoutParams
            tab_logo = root.findViewById(R.id.tab_logo)
            tab_title = root.findViewById(R.id.tab_title)
            tab_zhibo = root.findViewById(R.id.tab_zhibo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2 {
        return ViewHolder2(
            LayoutInflater.from(mCon).inflate(R.layout.adapter_hometab, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder2, position: Int) {
        val data = mData[position]
        holder.tab_title.text = data.title
        GlideUtils.loadImageViewFitXy(mCon, data.icon, holder.tab_logo)
        // The badge shows only for the tab whose id is "4", and only when zhibo is true.
        if (zhibo && data.id == "4") {
            holder.tab_zhibo.run {
                visibility = View.VISIBLE
                Glide.with(mCon).load(R.mipmap.bussiness_zhibo).into(holder.tab_zhibo)
            }
        } else {
            // Holders are recycled, so the badge must be hidden explicitly or it would stay on
            // other tabs.
            holder.tab_zhibo.visibility = View.GONE
        }
        holder.parent.setOnClickListener {
            // Routing and tracking run only when ClickUtil.canClick() allows them, which guards
            // against repeated taps.
            if (ClickUtil.canClick()) {
                RouteForward.schemeForward(mCon, data.scheme)
                // The tab id string goes through toInt here, so it must be numeric for the click
                // to complete.
                BuryingPointManager.buryingPoint(
                    "商学院icon", "college_icon",
                    1, 3,
                    data.id.toInt()
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
