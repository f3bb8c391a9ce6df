/*
 * Renders a row of KeyValue tabs through CommonBaseAdapter, which inflates the layout from
 * getItemLayoutId and calls convert for each item. Each cell's text view shows the item's name,
 * and only the cell whose position equals checkPosition gets the highlight color and the activated
 * state, so one tab reads as selected.
 */
package com.cl.idaike.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.network.api.KeyValue
import com.example.library.utils.ColorUtils

class HomeArticleTabAdapter(mCon: Context,mData: MutableList<KeyValue>?)
  : CommonBaseAdapter<KeyValue>(mCon, mData,true) {
  /**
   * Index of the highlighted tab, starting at 0. A new value shows only once cells are bound
   * again, and a value outside the list highlights no cell.
   */
  var checkPosition:Int = 0;

  override fun convert(holder: ViewHolder?, data: KeyValue?, position: Int) {
    if (holder == null) {
      return;
    }
    val view: AppCompatTextView = holder.getView(R.id.tv_name)
    view.text = data?.name;
    if(checkPosition == position){
      view.setTextColor(ColorUtils.parseColor("#2953FF"))
      view.isActivated = true;
    } else{
      view.setTextColor(ColorUtils.parseColor("#51565F"))
      view.isActivated = false;
    }

  }

  override fun setOnItemClickListener(itemClickListener: OnItemClickListener<KeyValue>?) {
    super.setOnItemClickListener(itemClickListener)
  }

  override fun getItemLayoutId(): Int {
    return R.layout.adapter_home_article_tab
  }

}
