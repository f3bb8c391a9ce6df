/*
 * Shows a grid of shortcut tiles, each sized so four fit across the screen, with an icon and a
 * title taken from a TabBean. Every item uses the same layout and ViewHolderTab.
 * onCreateViewHolder fixes each tile's size, and onBindViewHolder loads the icon with Glide and
 * sets the title. It also attaches a click handler that forwards the scheme through RouteForward
 * and logs a burying point with the tab id.
 */
package com.cl.idaike.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.TabBean
import com.cl.library.utils.DevicesUtil

class ProfileNormalTabAdapter(val mFragment: Fragment, var mData: MutableList<TabBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderTab(
            LayoutInflater.from(mFragment.context).inflate(
                R.layout.adapter_profile_normaltab,
                parent,
                false
            )
        ).apply {
            this.itemView.layoutParams.apply {
                // Width is a quarter of the screen width less 20dp, and height is a fixed 78dp.
                // For example, a screen width of 1080 with dpToPx(20f) giving 60 yields (1080 -
                // 60) / 4 = 255.
                this.width = ((DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(20f)) / 4).toInt()
                this.height = (DevicesUtil.dpToPx(78f)).toInt()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var bean = mData[position]

        if (holder is ViewHolderTab) {

            // Glide.with(mFragment) ties the request to the fragment's lifecycle. A failed load
            // shows replace_image, and no placeholder is set.
            Glide.with(mFragment).apply {
                load(bean.icon)
                    .apply(RequestOptions().error(R.mipmap.replace_image).fitCenter())
                    .into(holder.tab_logo)
            }
            holder.tab_title.text = bean.title

            // Taps are ignored unless ClickUtil.canClick() returns true.
            holder.parent.setOnClickListener {
                if (ClickUtil.canClick()) {
                    RouteForward.schemeForward(mFragment.context, bean.scheme)
                    BuryingPointManager.buryingPoint(
                        bean.title, "workbench_normal_key",
                        1, 4, bean.id
                    )
                }

            }
        }
    }

    /**
     * The type returned here does not change the layout, since onCreateViewHolder ignores
     * viewType. RecyclerView still keeps a separate holder pool for each type.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun getItemCount(): Int {

        return mData.size
    }


    class ViewHolderTab(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val tab_logo = root.findViewById<AppCompatImageView>(R.id.tab_logo)
        val tab_title = root.findViewById<AppCompatTextView>(R.id.tab_title)

    }


}
