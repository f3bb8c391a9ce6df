/*
 * Shows home entry icons; each cell holds a title and a Glide-loaded icon from a HomeOpenBean. The
 * holder sizes cells to a quarter of the screen width, so four fit across the screen. A tap that
 * ClickUtil allows either hands the bean to the caller's ZhanyeItemCall or routes by its scheme.
 * It then logs a "Homepage_kingkong" event with the title and id.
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
import com.cl.library.network.api.HomeOpenBean
import com.cl.library.utils.DevicesUtil

class HomeTab1Adapter(
    val mCon: Context, val mData:  MutableList<HomeOpenBean>,val item:ZhanyeItemCall
):
    RecyclerView.Adapter<HomeTab1Adapter.ViewHolder2 >() {
  class ViewHolder2(root: View) : RecyclerView.ViewHolder(root) {
    val parent = root;
    /**
     * Inflating with the parent gives the root RecyclerView.LayoutParams, which makes this cast
     * hold. For example, a 1080px-wide screen gives 270px cells.
     */
    init {
      val layoutParams = root.layoutParams as RecyclerView.LayoutParams
      layoutParams.width =  DevicesUtil.getScreenWidth()/4;
      root.layoutParams = layoutParams
    }
    val tab_logo: AppCompatImageView = root.findViewById(R.id.tab_logo)
    val tab_title:AppCompatTextView = root.findViewById(R.id.tab_title)
  }
  interface ZhanyeItemCall{
    fun zhanyeItemCall(bean:HomeOpenBean)
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2  {
    val view = LayoutInflater. from(mCon)
        .inflate(R.layout.adapter_hometab, parent, false);
    return ViewHolder2(view)
  }

  override fun onBindViewHolder(holder: ViewHolder2, position: Int) {
    var data = mData[position];
    holder.tab_title.text = data.title;
    val icon = data.icon;
    GlideUtils.loadImageViewFitXy(mCon, icon, holder.tab_logo);
    holder.parent.setOnClickListener {
      // When ClickUtil.canClick returns false the tap is dropped, with no routing and no logging.
      if(ClickUtil.canClick()){
        // entry 13 is handed to the caller instead of being routed by scheme
        if(data.id == 13){
          item.zhanyeItemCall(data);
        } else{
          RouteForward.schemeForward(mCon,data.scheme)
        }

       // Logging runs after either branch, so entry 13 is recorded the same way as routed entries.
       BuryingPointManager.buryingPoint(data.title,"Homepage_kingkong",1,1,data.id);

      }
    };
  }

  override fun getItemCount(): Int {
    return mData.size

  }

}
