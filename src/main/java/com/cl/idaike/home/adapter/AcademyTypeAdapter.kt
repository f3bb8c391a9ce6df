/*
 * Lists course types as plain text rows, showing each AcademyTypeBean's groupAttribute and routing
 * to its scheme when the row is tapped.
 */
package com.cl.idaike.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.AcademyTypeBean
import com.cl.idaike.router.RouteForward

/**
 * 课程类型
 */
class AcademyTypeAdapter constructor(val mCont: Context, val data: List<AcademyTypeBean>? = null,
                                     val mInflater: LayoutInflater = LayoutInflater.from(mCont)) : RecyclerView.Adapter<AcademyTypeAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = mInflater.inflate(R.layout.adapter_academy_type, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.title.text = data?.get(position)?.groupAttribute
        // Setting the listener on every bind replaces the one left by the holder's previous row.
        holder.parent.setOnClickListener {
            if (ClickUtil.canClick()) {
                // The bean is read again from data by the position captured at bind time, not kept
                // in a local. The tap therefore uses whatever the list holds at that index when it
                // is clicked.
                RouteForward.schemeForward(mCont, data?.get(position)?.scheme)
            }
        }
    }

    class VH(root: View) : RecyclerView.ViewHolder(root) {
        val parent: View = root
        val title: TextView = root.findViewById(R.id.title)
    }
}
