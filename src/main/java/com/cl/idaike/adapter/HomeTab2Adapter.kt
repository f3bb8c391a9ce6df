/*
 * Shows home tool entries from HomeMiniBean items; each cell is an adapter_hometab_tool row with a
 * title and an icon loaded through GlideUtils. It works like HomeTab1Adapter, but it leaves cell
 * width to the layout and has no caller callback. Every allowed tap routes by the item's scheme
 * and then logs a "Homepage_kingkong" event with the title and id.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.glide.GlideUtils
import com.cl.library.network.api.HomeMiniBean

class HomeTab2Adapter(val mCon: Context, val mData:  MutableList<HomeMiniBean>):
RecyclerView.Adapter<HomeTab2Adapter.ViewHolder2 >() {
  class ViewHolder2(root: View) : RecyclerView.ViewHolder(root) {
    val parent = root;
    val tab_logo: AppCompatImageView = root.findViewById(R.id.tab_logo)
    val tab_title:AppCompatTextView = root.findViewById(R.id.tab_title)
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2  {
    val view = LayoutInflater. from(mCon)
        .inflate(R.layout.adapter_hometab_tool, parent, false);
    return ViewHolder2(view)
  }

  override fun onBindViewHolder(holder: ViewHolder2, position: Int) {
    var data = mData[position];
    holder.tab_title.text = data.title;
    val icon = data.icon;
    GlideUtils.loadImageViewFitXy(mCon, icon, holder.tab_logo);
    // The listener is set on each bind and replaces the one from the holder's previous item, so a
    // recycled cell always acts on its current data.
    holder.parent.setOnClickListener {
      if(ClickUtil.canClick()){
        RouteForward.schemeForward(mCon,data.scheme);

        BuryingPointManager.buryingPoint(data.title,"Homepage_kingkong",1,1,data.id);

      }
    };
  }

  override fun getItemCount(): Int {
    return mData.size
  }

}
