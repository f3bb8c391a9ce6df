/*
 * Binds a list of CreditListBean items into product cards for a RecyclerView, inflating one layout
 * per row and caching its child views in CreditViewHolder. Each bind sets the title, logo and up
 * to two tags. It then picks one of four states: three show a notice in tv_norReturn, and the
 * fourth shows the three-part cash-back text with its arrow icon. Because holders are recycled,
 * every state branch sets the visibility of all five of these views, and the holder keeps the
 * layout's original notice text and color so they can be restored. A tap logs the product, then
 * either opens negativeDf or forwards to the bean's scheme.
 */
package com.cl.idaike.home.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cj.util.StringUtils
import com.cl.idaike.R
import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.home.ui.ProductNegativeDF
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils
import com.cl.library.utils.MathUtil
import com.example.library.utils.ColorUtils

@SuppressLint("ResourceType", "NewApi")
class HomeCreditAdapter(val activity: FragmentActivity?, private val inflater: LayoutInflater = LayoutInflater.from(activity), var data: List<CreditListBean>? = null,val negativeDf:ProductNegativeDF= ProductNegativeDF()) : RecyclerView.Adapter<HomeCreditAdapter.CreditViewHolder>() {

    /**
     * Built from assets on first use, then reused for the count text of every row, so the font
     * file is read once per adapter instance.
     */
    val typeface by lazy {
        Typeface.createFromAsset(activity?.assets, "din_light.otf")
    }

    override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
        val bean = data?.get(position)
        holder.tv_title.text = bean?.product_name
        // activity must be non-null here, or the !! throws; a null logo falls back to an empty
        // string.
        GlideUtils.loadImageViewCenterCrop(activity!!, bean?.logo ?: "", holder.iv_logo)
        val list = StringUtils.spiltLabel(bean?.label_name)
        holder.tv_tag1.visibility = View.VISIBLE
        holder.tv_tag1.text = bean?.balance_type
        // Only the first label goes into tv_tag2. Since forEachIndexed returns Unit, the elvis
        // fallback that hides tv_tag2 runs only when spiltLabel returns null.
        list?.forEachIndexed { index, s ->
            if (index == 0) {
                holder.tv_tag2.text = s
                holder.tv_tag2.visibility = View.VISIBLE
            }
        } ?: holder.tv_tag2.setVisibility(View.GONE)

        /***
         *1.status不为1 产品维护中
         * 2.isApply为0已达当日投放限额
         * 3.isCommission为0 非返现计划
         *else 正常
         **/
        if (bean?.status != "1") {
            holder.iv_doublemore.visibility = View.GONE
            holder.tv_fan_pre.visibility = View.GONE
            holder.tv_fan_count.visibility = View.GONE
            holder.tv_fan_unit.visibility = View.GONE
            holder.tv_norReturn.visibility = View.VISIBLE
            holder.tv_norReturn.text = "产品维护中"
            holder.tv_norReturn.setTextColor(ColorUtils.parseColor("#7F7F7F"))
        } else if (bean?.isApply == "0") {
            holder.iv_doublemore.visibility = View.GONE
            holder.iv_doublemore.visibility = View.GONE
            holder.tv_fan_pre.visibility = View.GONE
            holder.tv_fan_count.visibility = View.GONE
            holder.tv_fan_unit.visibility = View.GONE
            holder.tv_norReturn.visibility = View.VISIBLE
            holder.tv_norReturn.text = "当日额度用完"
            holder.tv_norReturn.setTextColor(ColorUtils.parseColor("#7F7F7F"))
        }else if (bean?.isCommission == "0"){
            holder.tv_norReturn.visibility = View.VISIBLE
            // Restores the text and color read from the inflated layout, because a recycled holder
            // may still carry the notice set by one of the branches above.
            holder.tv_norReturn.text = holder.norReturnDefaultText
            holder.tv_norReturn.setTextColor(holder.norReturnDefaultColors)
            holder.tv_fan_unit.visibility = View.GONE
            holder.tv_fan_count.visibility = View.GONE
            holder.tv_fan_pre.visibility = View.GONE
            holder.iv_doublemore.visibility = View.GONE
        } else {
            holder.tv_norReturn.visibility = View.GONE
            holder.tv_fan_unit.visibility = View.VISIBLE
            holder.tv_fan_count.visibility = View.VISIBLE
            holder.tv_fan_pre.visibility = View.VISIBLE
            holder.iv_doublemore.visibility = View.VISIBLE
        }
        // These are filled in every state, hidden or not; only the count uses the lazily loaded
        // typeface.
        holder.tv_fan_pre.text = bean?.document_content
        holder.tv_fan_count.text = MathUtil.removeInvalidZero(bean?.document_price)
        holder.tv_fan_count.typeface = typeface
        holder.tv_fan_unit.text = bean?.document_unit

        // The listener is replaced on every bind, so it always captures the bean of the current
        // position. The log call runs before the status check, so taps on products in maintenance
        // are logged too; those open negativeDf and return without routing.
        holder.parent.setOnClickListener {
            if (ClickUtil.canClick()) {
                PVNewLogUtils.btn_Extension_product(bean?.id,bean?.product_name,PVNewLogUtils.CARD)
                if (bean?.status != "1") {
                    negativeDf.show(activity!!.supportFragmentManager, "negativeDf")
                    return@setOnClickListener
                }

                RouteForward.schemeForward(activity, bean?.scheme)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound until data is set.
        return data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditViewHolder {
        return CreditViewHolder(inflater.inflate(
                R.layout.home_hot_content_adapter_item,
                parent,
                false
            ))
    }

    /**
     * Looks up every child view once when the holder is created. norReturnDefaultText and
     * norReturnDefaultColors snapshot tv_norReturn as inflated, before any bind changes it.
     */
    class CreditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parent = view
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val iv_logo = view.findViewById<AppCompatImageView>(R.id.iv_logo)
        val tv_fan_pre: TextView = view.findViewById(R.id.tv_fan_pre)
        val tv_fan_count: TextView = view.findViewById(R.id.tv_fan_count)
        val tv_fan_unit: TextView = view.findViewById(R.id.tv_fan_unit)
        val iv_doublemore: AppCompatImageView = view.findViewById(R.id.iv_doublemore)
        val tv_norReturn: TextView = view.findViewById(R.id.tv_norReturn)
        val norReturnDefaultText = tv_norReturn.text
        val norReturnDefaultColors = tv_norReturn.textColors
        val tv_tag1: TextView = view.findViewById(R.id.tv_tag1)
        val tv_tag2: TextView = view.findViewById(R.id.tv_tag2)
    }
}
