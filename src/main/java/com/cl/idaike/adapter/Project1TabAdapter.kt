/*
 * Shows ProjectTypeBean categories as logo-and-name cells, highlighting those whose selectStatus
 * is "1", and reports taps through ItemCall. When mData is null, getItemCount gives 0, so no bind
 * runs; onBindViewHolder still reads the bean through safe calls. This adapter never changes the
 * selection itself: a tap only passes its position and type 1 to type3Call, so the host must
 * update selectStatus and refresh the list for the highlight to move.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cl.idaike.R
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.ProjectTypeBean

class Project1TabAdapter(
    val mCon: Context,
    var mData: MutableList<ProjectTypeBean>?,
    val call: ItemCall
) : RecyclerView.Adapter<Project1TabAdapter.ViewHolder2>() {

    interface ItemCall {
        /**
         * type defaults to 0, but this adapter always passes 1.
         */
        fun type3Call(index: Int, type: Int = 0)
    }

    class ViewHolder2(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val tab_logo = root.findViewById<AppCompatImageView>(R.id.tab_logo)
        val tab_title = root.findViewById<AppCompatTextView>(R.id.tab_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2 {
        return ViewHolder2(LayoutInflater.from(mCon).inflate(R.layout.adapter_project_1, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder2, position: Int) {
        val bean = mData?.get(position)
        holder.tab_title.setText(bean?.classifyName)

        // Coil shows replace_image both while loading and on failure, and crossfades to the loaded
        // logo.
        holder.tab_logo.load(bean?.classifyLogo) {
            crossfade(true)
            placeholder(R.mipmap.replace_image)
            error(R.mipmap.replace_image)
        }

        if (bean?.selectStatus == "1") {
            holder.parent.setBackgroundResource(R.mipmap.project_tab_check)
        } else {
            // Clearing the background is needed so a recycled cell does not keep the checked image
            // from an earlier item.
            holder.parent.background = null
        }

        holder.parent.setOnClickListener {
            // Passes the position captured at bind time; the report below then sends childClassif
            // rather than an id.
            call.type3Call(position, 1)
            BuryingPointManager.buryingPoint(
                "找项目-项目分类",
                "Items_tab_screen_items_sort",
                1,
                2,
                bean?.childClassif
            )
        }
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

}
