/*
 * Shows income tiles in a RecyclerView using two layouts, each tile sized so three fit across the
 * screen. getItemViewType picks the layout for each item, onCreateViewHolder inflates it and fixes
 * the tile width, and onBindViewHolder fills whichever holder class it receives. Plain tiles can
 * show today's gain, but only on the first tile; the red tile shows a deadline icon instead.
 * Tapping either kind opens the item's linkUrl through RouteForward and logs a burying point, both
 * guarded by ClickUtil.canClick().
 */
package com.cl.idaike.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.network.api.InComeDataVO
import com.cl.library.utils.DevicesUtil

class ProfileMoneyInfoAdapter(
    val mFragment: Fragment,
    var mData: MutableList<InComeDataVO>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Type 1 is the red tile; every other type value falls through to the plain tile
                // below.
                ViewHolderRedTab(
                    LayoutInflater.from(mFragment.context).inflate(
                        R.layout.adapter_profile_money_red_info_tab,
                        parent,
                        false
                    )
                ).apply {
                    // Width is a third of the screen width less 68dp. For example, a 1080 screen
                    // with dpToPx(68f) giving 204 yields (1080 - 204) / 3 = 292.
                    this.itemView.layoutParams.width =
                        ((DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(68f)) / 3).toInt()

                }
            }
            else -> {
                ViewHolderTab(
                    LayoutInflater.from(mFragment.context).inflate(
                        R.layout.adapter_profile_money_info_tab,
                        parent,
                        false
                    )
                ).apply {
                    this.itemView.layoutParams.width =
                        ((DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(68f)) / 3).toInt()

                }
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var bean = mData[position]

        if (holder is ViewHolderTab) {
            // The gain badge appears only at position 0, and only when todayAmount is non-null,
            // non-empty and not "0". For example, "12.5" becomes "+12.5", while "0" or "" clears
            // the label so a reused holder shows no old gain.
            if (position == 0 && bean.todayAmount != null && bean.todayAmount!!.isNotEmpty() && bean.todayAmount != "0") {
                holder.tagLabel.text = "+${bean.todayAmount}"
            } else {
                holder.tagLabel.text = ""
            }
            holder.titleLabel.text = bean.name
            holder.numLabel.text = bean.amount
            // The click handler is set again on each bind, so it uses the bean at the current
            // position.
            holder.parent.setOnClickListener {
                if (ClickUtil.canClick()) {
                    RouteForward.schemeForward(mFragment.context, bean.linkUrl)
                    BuryingPointManager.buryingPoint(
                        bean.name,
                        "workbench_data_team",
                        1, 4
                    )
                }

            }


        }
        if (holder is ViewHolderRedTab) {
            holder.titleLabel.text = bean.name
            holder.numLabel.text = bean.amount
            // A null deadLineToast counts as false. INVISIBLE keeps the icon's space, so the
            // tile's layout does not shift.
            holder.tagImageV.visibility = if (bean.deadLineToast == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            holder.parent.setOnClickListener {
                if (ClickUtil.canClick()) {
                    RouteForward.schemeForward(mFragment.context, bean.linkUrl)
                    BuryingPointManager.buryingPoint(
                        bean.name,
                        "workbench_data_team",
                        1, 4
                    )
                }

            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        // A name containing "现金券" forces the red layout whatever its type. Other items use their
        // own type, so an item whose type is 1 also gets the red layout.
        if (mData[position].name.contains("现金券")) {
            return 1

        } else {
            return mData[position].type
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Views are looked up once when the holder is created, so binding only sets text and
     * listeners.
     */
    class ViewHolderTab(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val tagLabel = root.findViewById<AppCompatTextView>(R.id.ws_tag_label)
        val titleLabel = root.findViewById<AppCompatTextView>(R.id.ws_title_label)
        val numLabel = root.findViewById<AppCompatTextView>(R.id.ws_num_label)
    }

    class ViewHolderRedTab(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val titleLabel = root.findViewById<AppCompatTextView>(R.id.ws_title_label)
        val numLabel = root.findViewById<AppCompatTextView>(R.id.ws_num_label)

        val tagImageV = root.findViewById<AppCompatImageView>(R.id.ws_tag_imageV)
    }


}
