/*
 * Shows ProductZhanyeList entries as tabs, each with a name and a logo. A tap on a tab forwards
 * its scheme to RouteForward.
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
import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.library.network.api.ProductZhanyeList

class ZhanyeTabAdapter(val mCon: Context, val mData: List<ProductZhanyeList>?) :
    RecyclerView.Adapter<ZhanyeTabAdapter.ViewHolder2>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2 {
        val inflate = LayoutInflater.from(mCon).inflate(R.layout.adapter_zhanye_tab, parent, false)
        return ViewHolder2(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder2, position: Int) {

        // mData is not null here, because a null list gives a count of 0 and no binds.
        val data = mData?.get(position)
        holder.tab_title.text = data?.name
        holder.tab_logo.load(data?.logo) {
            crossfade(true)
            error(R.mipmap.replace_image)
        }

        // The listener is replaced on each bind, so it always captures the data for the current
        // position.
        holder.parent.setOnClickListener {

            // The route call runs only when ClickUtil.canClick returns true.
            if (ClickUtil.canClick()) {
                // A null scheme is passed to RouteForward unchanged.
                RouteForward.schemeForward(mCon, data?.scheme)
            }

        }

    }

    override fun getItemCount(): Int = mData?.size ?: 0

    class ViewHolder2(val parent: View) : RecyclerView.ViewHolder(parent) {

        /**
         * Views are looked up once when the holder is made and are reused on every bind.
         */
        val tab_logo = parent.findViewById<AppCompatImageView>(R.id.tab_logo)
        val tab_title = parent.findViewById<AppCompatTextView>(R.id.tab_title)
    }

}
