/*
 * Shows tabs as an icon, loaded through GlideUtils, and a title, and opens a tab's app_scheme
 * through RouteForward when its row is tapped. The list may be null, which shows no rows.
 */
package com.cl.idaike.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.FindTabBean
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils

class FindTabAdapter(val context: Context,
                     var data: MutableList<FindTabBean>? = null,
                     val inflate: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<FindTabAdapter.ViewHolder>() {

    class ViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val iv_logo: AppCompatImageView = itemView.findViewById(R.id.iv_logo)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflate = inflate.inflate(R.layout.item_find_tab, parent, false)

        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is only reached for a non-null list.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bean's fields may still be null and are passed on unchanged to the view and the
        // loaders.
        val bean = data?.get(position)

        holder.apply {
            tv_title.text = bean?.title
            GlideUtils.loadImageViewFitXy(context, bean?.icon, iv_logo)
            parent.setOnClickListener {
                // The route only opens when ClickUtil.canClick() returns true.
                if (ClickUtil.canClick()) {
                    RouteForward.schemeForward(context, bean?.app_scheme)
                }
            }
        }
    }
}
