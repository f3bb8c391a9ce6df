/*
 * Shows a user's coupons as expandable cards on top of SmartBaseAdapter, passing
 * R.layout.activity_empty_coupon to the base constructor. createFeedHolder inflates each card into
 * a VH, and bindFeedHolder fills it from the CouponsListBean at that position in mData. The
 * expanded state is stored on the bean itself, so a tap flips bean.open and rebinds the row. The
 * apply button hands the row position back through the optional AdapterItemCall.
 */
package com.cl.idaike.mine.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.cl.idaike.R
import com.cl.idaike.bean.CouponsListBean
import com.cl.idaike.views.SpanStringUtils
import com.cl.library.base.adapter.AdapterItemCall
import com.cl.library.image.GlideUtils
import com.cl.library.utils.MathUtil
import com.cl.library.view.TextImageView
import com.example.library.base.adapter.SmartBaseAdapter

class MineCouponAdapter(
    val mContext: Context,
    val call: AdapterItemCall? = null,
    val typeface: Typeface = Typeface.createFromAsset(mContext.assets, "din_light.otf")
) :
    SmartBaseAdapter<CouponsListBean>(mContext, null, false, R.layout.activity_empty_coupon) {

    override fun createFeedHolder(parent: ViewGroup): FeedViewHolder {
        val view = mLayoutInflater.inflate(R.layout.adapter_mine_coupons, parent, false)
        return VH(view)
    }

    /**
     * Every branch sets visibility on both sides, because holders are recycled and a card could
     * otherwise keep the state of an earlier coupon.
     */
    override fun bindFeedHolder(holder: FeedViewHolder, position: Int) {
        if (holder is VH) {
            val bean = mData?.get(position)
            holder.tv_apply.setOnClickListener {
                call?.itemCall(position)
            }

            // Toggling the bean and then calling notifyItemChanged makes the block below redraw
            // the detail text and arrow. Because the flag lives on the data, the state survives
            // scrolling.
            holder.tv_more.setOnClickListener {
                bean?.open = !(bean?.open ?: false)
                notifyItemChanged(position)
            }

            if (bean?.open == true) {
                holder.tv_detail.visibility = View.VISIBLE
                holder.tv_more.setRightDrawable(AppCompatResources.getDrawable(mContext, R.drawable.arrow_up))
            } else {
                holder.tv_detail.visibility = View.GONE
                holder.tv_more.setRightDrawable(AppCompatResources.getDrawable(mContext, R.drawable.arrow_down))
            }

            holder.tv_money.typeface = typeface
            // The quota is passed through MathUtil.removeInvalidZero. SpanStringUtils then formats
            // it together with couponType.
            val quota = MathUtil.removeInvalidZero(bean?.couponQuota.toString())
            holder.tv_money.text = SpanStringUtils.initCouponMoney(quota, bean?.couponType ?: "")
            holder.tv_detail.text = bean?.couponRule
            holder.tv_name.text = bean?.couponName
            holder.tv_time.text = bean?.couponTermStart + "-" + bean?.couponTermEnd

            // A null bean also lands here, since null != 0 is true.
            if (bean?.useStatus != 0) {
                //不可使用的
                holder.tv_apply.visibility = View.GONE
                holder.iv_hint.visibility = View.VISIBLE
                GlideUtils.loadImageViewFitXy(mContext, R.drawable.mine_coupon_get, holder.iv_bg)

                if (bean?.useStatus == 1) {
                    //已使用
                    GlideUtils.loadImageViewFitXy(mContext, R.drawable.coupon_used, holder.iv_hint)
                } else if (bean?.useStatus == 2) {
                    //已过期
                    GlideUtils.loadImageViewFitXy(mContext, R.drawable.coupon_overtime, holder.iv_hint)
                }
            } else {
                //可使用的
                holder.tv_apply.visibility = View.VISIBLE
                holder.iv_hint.visibility = View.GONE
                GlideUtils.loadImageViewFitXy(mContext, R.drawable.mine_coupon_unget, holder.iv_bg)
            }


        }
    }

    /**
     * Looks up each child view once per holder, so binding does no findViewById calls.
     */
    class VH(val parent:View) : FeedViewHolder(parent) {
        val tv_apply=parent.findViewById<TextView>(R.id.tv_apply)
        val tv_name=parent.findViewById<TextView>(R.id.tv_name)
        val tv_money=parent.findViewById<TextView>(R.id.tv_money)
        val tv_time=parent.findViewById<TextView>(R.id.tv_time)
        val tv_detail=parent.findViewById<TextView>(R.id.tv_detail)
        val tv_more=parent.findViewById<TextImageView>(R.id.tv_more)
        val iv_hint=parent.findViewById<AppCompatImageView>(R.id.iv_hint)
        val iv_bg=parent.findViewById<AppCompatImageView>(R.id.iv_bg)
    }
}
