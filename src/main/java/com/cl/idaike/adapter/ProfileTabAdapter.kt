/*
 * Renders a mixed list of TabBean entries, drawing each one as either a plain text section title
 * or an icon tab depending on the bean's type field. getItemViewType passes that type to
 * onCreateViewHolder, which inflates the title layout for 0 and the tab layout for any other
 * value. onBindViewHolder then fills whichever holder it receives from the same mData entry. A tab
 * click either goes back to the host through ProfileTabAdapterClick or opens the bean's scheme,
 * and every accepted tab click is then reported to BuryingPointManager.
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

/**
 * mData is read directly by position with no copy, so anyone who changes the list must also notify
 * the adapter, or counts and bindings will disagree.
 */
class ProfileTabAdapter(val mFragment: Fragment, var mData: MutableList<TabBean>, var item: ProfileTabAdapterClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives only clicks on tabs whose id is 44; every other tab routes by its scheme instead.
     */
    interface ProfileTabAdapterClick {
        fun profileClick(bean: TabBean)
    }

    class ViewHolderTab(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val tab_logo: AppCompatImageView = root.findViewById(R.id.tab_logo)
        val tab_title: AppCompatTextView = root.findViewById(R.id.tab_title)
        val tv_message: AppCompatTextView = root.findViewById(R.id.tv_message)
    }

    class ViewHolderTitle(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * The inflated root itself is cast, so the root of adapter_profiletab_title must be an
         * AppCompatTextView or holder creation throws ClassCastException.
         */
        val parent = root as AppCompatTextView
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 0 gets the title layout; any other type, such as 1 or 5, falls through to the
        // tab layout.
        if (viewType == 0) {
            return ViewHolderTitle(
                LayoutInflater.from(mFragment.context).inflate(R.layout.adapter_profiletab_title, parent, false)
            )
        }
        return ViewHolderTab(LayoutInflater.from(mFragment.context).inflate(R.layout.adapter_profiletab, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]
        if (holder is ViewHolderTitle) {
            holder.parent.text = bean.title
        } else if (holder is ViewHolderTab) {
            // Glide is bound to the fragment, so the load follows its lifecycle; a failed load
            // shows replace_image, and fitCenter scales the icon to fit without cropping.
            Glide.with(mFragment).load(bean.icon).apply(RequestOptions().error(R.mipmap.replace_image).fitCenter())
                .into(holder.tab_logo)
            holder.tab_title.text = bean.title
            // Unread-count badge is only shown on tab 27
            if (bean.id == 27 && bean.message > 0) {
                holder.tv_message.visibility = View.VISIBLE
                holder.tv_message.text = "${bean.message}"
            } else {
                // Resetting to GONE is required because a recycled holder may still show a badge
                // from an earlier bind; for example, id 27 with message 0 also lands here.
                holder.tv_message.visibility = View.GONE
            }
            // The listener captures this bind's bean, so rebinding a recycled holder replaces it
            // with the new item's bean.
            holder.parent.setOnClickListener {
                // A tap that ClickUtil rejects neither navigates nor gets reported.
                if (!ClickUtil.canClick()) return@setOnClickListener
                if (bean.id == 44) {
                    item.profileClick(bean)
                } else {
                    RouteForward.schemeForward(mFragment.context, bean.scheme)
                }
                // This runs after either branch, so both callback clicks and scheme clicks are
                // reported with the tab id.
                BuryingPointManager.buryingPoint("工作台icon", "workbench_icon", 1, 4, bean.id)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
