/*
 * Builds fixed-width cards for a horizontal list of TuiProjectListBean items. Each created view is
 * wrapped in a ViewHolderCard. Its init sets the card width and looks up the logo, title and learn
 * views once, for reuse on every bind. Every item reports view type 0, so all rows share one
 * holder class.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.BaseAdapter
import com.cl.library.network.api.TuiProjectListBean
import com.cl.library.utils.DevicesUtil

/**
 * The cast only makes the element type nullable for the base constructor, so the base class gets
 * the same list object that mData holds.
 */
class ProjectTuiCardAdapter(val mCon: Context, val mData: MutableList<TuiProjectListBean>) :
    BaseAdapter<TuiProjectListBean>(mCon, mData as MutableList<TuiProjectListBean?>?, true) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but not attaching gives the view RecyclerView layout params,
        // which ViewHolderCard needs for its cast. With no parent, layoutParams would be null and
        // the cast would throw.
        val inflate = LayoutInflater.from(mCon).inflate(R.layout.adapter_projecttab, parent, false)
        return ViewHolderCard(inflate)
    }

    override fun getViewType(position: Int, data: TuiProjectListBean?): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cmDetailBean = mData[position]

    }

    /**
     * The count is read from mData on each call, so items added to the list appear after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return mData.size
    }


    class ViewHolderCard(val parent: View) : ViewHolder(parent) {

        val tab_logo: AppCompatImageView?
        val tab_title: AppCompatTextView?
        val tv_learn: AppCompatTextView?

        init {

            // Fixed card width inside the horizontal list
            val layoutParams = parent.layoutParams as RecyclerView.LayoutParams
            // toInt drops any fractional pixel from the converted 188dp.
            layoutParams.width = DevicesUtil.dpToPx(188f).toInt()
            // Setting the params back makes the view lay out again with the new width.
            parent.layoutParams = layoutParams

            // These fields are nullable because findViewById returns null when the layout has no
            // view with that id.
            tab_logo = parent.findViewById<AppCompatImageView>(R.id.tab_logo)
            tab_title = parent.findViewById<AppCompatTextView>(R.id.tab_title)
            tv_learn = parent.findViewById<AppCompatTextView>(R.id.tv_learn)

        }


    }

}
