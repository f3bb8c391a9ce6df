/*
 * Binds a list of CreditListBean items into a RecyclerView that mixes title rows and product
 * cards. Each bean's type picks both the view holder and, under a GridLayoutManager, how many
 * spans the row takes. A product card shows its name, logo and up to two labels. It then shows one
 * of three grey or default status messages or a commission row, and its clicks go to the bean's
 * scheme. A shared lazily loaded typeface styles the commission amount.
 */
package com.cl.idaike.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cj.util.ClickUtil
import com.cj.util.StringUtils
import com.cl.idaike.R
import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils
import com.cl.library.utils.MathUtil
import com.cl.library.view.TextImageView
import com.example.library.utils.ColorUtils

class HotOtherAdapter(
    val activity: FragmentActivity,
    val mInflater: LayoutInflater = LayoutInflater.from(activity),
    val mData: List<CreditListBean>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Loaded from the app assets only on first access, which is the first content bind, and then
     * reused by every card this adapter binds.
     */
    val typeface by lazy {
        Typeface.createFromAsset(activity.assets, "din_light.otf")
    }

    override fun getItemViewType(position: Int): Int {
        // A null list entry or null type falls back to 1, so such rows become title rows rather
        // than product cards.
        return mData?.get(position)?.type ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 1 gets the title layout; every other type value, including unknown ones,
        // gets a product card.
        return when (viewType) {
            1 -> {
                TitleViewHolder(
                    mInflater.inflate(
                        R.layout.title_indicator,
                        parent,
                        false
                    )
                )
            }
            else -> {
                ContentViewHoder(
                    mInflater.inflate(
                        R.layout.home_hot_content_adapter_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount() = mData?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows read product_name from this bean; the card branch below reads the same entry
        // again.
        val bean = mData?.get(position)
        if (holder is ContentViewHoder) {
            val bean = mData?.get(position)

            holder.tv_title.text = bean?.product_name
            GlideUtils.loadImageViewCenterCrop(activity, bean?.logo ?: "", holder.iv_logo)
            val spiltLabel = StringUtils.spiltLabel(bean?.label_name)
            if (spiltLabel != null) {
                // Index 0 also hides tv_tag2 so that a recycled card that had two labels does not
                // keep its old second tag when this bean has only one. Labels beyond the second
                // are ignored.
                spiltLabel.forEachIndexed { index, s ->
                    if (index == 0) {
                        holder.tv_tag1.text = s
                        holder.tv_tag1.visibility = View.VISIBLE
                        holder.tv_tag2.visibility = View.GONE
                    }
                    if (index == 1) {
                        holder.tv_tag2.text = s
                        holder.tv_tag2.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.tv_tag1.visibility = View.GONE
                holder.tv_tag2.visibility = View.GONE
            }
            when {
                bean?.status != "1" -> {
                    holder.iv_doublemore.visibility = View.GONE
                    holder.tv_fan_pre.visibility = View.GONE
                    holder.tv_fan_count.visibility = View.GONE
                    holder.tv_fan_unit.visibility = View.GONE
                    holder.tv_norReturn.visibility = View.VISIBLE
                    holder.tv_norReturn.text = "产品维护中"
                    holder.tv_norReturn.setTextColor(ColorUtils.parseColor("#7F7F7F"))
                }
                bean?.isApply == "0" -> {
                    holder.iv_doublemore.visibility = View.GONE
                    holder.iv_doublemore.visibility = View.GONE
                    holder.tv_fan_pre.visibility = View.GONE
                    holder.tv_fan_count.visibility = View.GONE
                    holder.tv_fan_unit.visibility = View.GONE
                    holder.tv_norReturn.visibility = View.VISIBLE
                    holder.tv_norReturn.text = "当日额度用完"
                    holder.tv_norReturn.setTextColor(ColorUtils.parseColor("#7F7F7F"))
                }
                // Restores the text and colors captured from the inflated layout. Without this, a
                // recycled card would keep the message and grey color set by the branches above.
                bean?.isCommission == "0" -> {
                    holder.tv_norReturn.visibility = View.VISIBLE
                    holder.tv_norReturn.text = holder.norReturnDefaultText
                    holder.tv_norReturn.setTextColor(holder.norReturnDefaultColors)
                    holder.tv_fan_unit.visibility = View.GONE
                    holder.tv_fan_count.visibility = View.GONE
                    holder.tv_fan_pre.visibility = View.GONE
                    holder.iv_doublemore.visibility = View.GONE
                }
                else -> {
                    holder.tv_norReturn.visibility = View.GONE
                    holder.tv_fan_unit.visibility = View.VISIBLE
                    holder.tv_fan_count.visibility = View.VISIBLE
                    holder.tv_fan_pre.visibility = View.VISIBLE
                    holder.iv_doublemore.visibility = View.VISIBLE
                }
            }
            // These are set whatever branch ran; they are simply hidden when the commission row is
            // gone.
            holder.tv_fan_pre.text = bean?.document_content
            holder.tv_fan_count.text = MathUtil.removeInvalidZero(bean?.document_price)
            holder.tv_fan_count.typeface = typeface
            holder.tv_fan_unit.text = bean?.document_unit

            // The listener captures this bind's bean and is replaced on every rebind. A click is
            // logged and routed only when ClickUtil.canClick() allows it.
            holder.parent.setOnClickListener {
                if (ClickUtil.canClick()) {
                    PVNewLogUtils.btn_Extension_product(bean?.id,bean?.product_name,PVNewLogUtils.CARD)
                    RouteForward.schemeForward(activity, bean?.scheme)
                }
            }
        } else if (holder is TitleViewHolder) {
            holder.tv_title.text =
                bean?.product_name
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val gridManager = recyclerView.layoutManager
        if (gridManager is GridLayoutManager) {
            // Type 1 rows take 3 spans and all others take 1, so on a three-span grid a title
            // fills its row and cards sit three to a row. With any other layout manager, nothing
            // is changed.
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val bean = mData?.get(position)
                    return when (bean?.type) {
                        1 -> 3
                        else -> 1
                    }
                }
            }
        }
    }

    class ContentViewHoder(view: View) : RecyclerView.ViewHolder(view) {
        val parent = view
        val tv_title = view.findViewById<TextView>(R.id.tv_product_name)
        val iv_logo = view.findViewById<AppCompatImageView>(R.id.iv_logo)
        val tv_fan_pre: TextView = view.findViewById(R.id.tv_fan_pre)
        val tv_fan_count: TextView = view.findViewById(R.id.tv_fan_count)
        val tv_fan_unit: TextView = view.findViewById(R.id.tv_fan_unit)
        val iv_doublemore: AppCompatImageView = view.findViewById(R.id.iv_doublemore)
        val tv_norReturn: TextView = view.findViewById(R.id.tv_norReturn)
        /**
         * Captured once when the holder is created, before any bind changes the view, so they hold
         * the layout's own values for later restoring.
         */
        val norReturnDefaultText: CharSequence? = tv_norReturn.text
        val norReturnDefaultColors = tv_norReturn.textColors
        val tv_tag1: TextView = view.findViewById(R.id.tv_tag1)
        val tv_tag2: TextView = view.findViewById(R.id.tv_tag2)

    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextImageView = view.findViewById(R.id.tv_other)
    }

}
