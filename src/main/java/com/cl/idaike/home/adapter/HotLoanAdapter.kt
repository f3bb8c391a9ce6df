/*
 * Shows LoanListBean items in a RecyclerView using two row layouts, picked per item by whether its
 * star value is zero. getItemViewType chooses the layout, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it by branching on the holder's class. Both row kinds share
 * the lazily loaded font and one ProductNegativeDF instance. Both attach the same tap flow: log
 * the tap, then show the dialog, do nothing, or follow the item's scheme, depending on status and
 * isApply.
 */
package com.cl.idaike.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.idaike.bean.LoanListBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.home.ui.ProductNegativeDF
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseCompatActivity
import com.cl.library.image.GlideUtils
import com.cl.library.utils.MathUtil
import com.hedgehog.ratingbar.RatingBar

/**
 * activity is cast to BaseCompatActivity<*> when the maintenance dialog is shown, so a Context of
 * any other type throws ClassCastException on that tap.
 */
class HotLoanAdapter(val activity: Context?, private val inflater: LayoutInflater = LayoutInflater.from(activity),
                     var data: List<LoanListBean>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Loaded from the assets of activity on first use, then shared by tv_edu and tv_fan_count in
     * every credit row.
     */
    val typeface by lazy {
        Typeface.createFromAsset(activity?.assets,
                "din_light.otf")
    }

    /**
     * One dialog instance serves every row; the isAdded check before showNow keeps repeated taps
     * from adding it twice.
     */
    val negativeDf by lazy {
        ProductNegativeDF()
    }

    /**
     * 获取其位置ViewType
     */
    override fun getItemViewType(position: Int): Int {
        // A null item or null star is not equal to 0, so it gets type 1, the star layout; only an
        // explicit star of 0 gets type 0.
        return if (data?.get(position)?.star == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gives CreditViewHolder and every other value gives CreditStarViewHolder, matching
        // the two values from getItemViewType.
        when (viewType) {
            0 -> {
                return CreditViewHolder(inflater.inflate(R.layout.home_loan_adapter_item, parent, false))
            }
            else -> return CreditStarViewHolder(inflater.inflate(R.layout.home_hot_loan_adapter_star_item, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so get(position) is never reached.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HotLoanAdapter.CreditViewHolder) {
            /*1. 信用贷*/
            val loanListBean = data?.get(position)
            holder.tv_name.text = loanListBean?.product_name
            holder.tv_edu.text = loanListBean?.high_loanAmount.toString()
            holder.tv_edu.typeface = typeface
            holder.tv_check_type.text = loanListBean?.balance_type

            //是否使用攻略
            holder.tv_gonglue.visibility = if (loanListBean?.spread_is_use != 1) View.GONE else View.VISIBLE


            //检查状态
            if (loanListBean?.status != "1") {
                // Any status other than "1", null included, counts as under maintenance and
                // disables the button; isApply is only checked when status is "1", and "0" there
                // means the day's quota is used up.
                holder.tv_apply.isEnabled = false
                holder.tv_apply.text = "产品维护中"
            } else {
                if (loanListBean?.isApply == "0") {
                    holder.tv_apply.isEnabled = false
                    holder.tv_apply.text = "当日额度用完"
                } else {
                    holder.tv_apply.isEnabled = true
                    holder.tv_apply.text = "推广赚钱"
                }
            }

            //独家 0 不是 1 是
            holder.tv_exclusive_return.visibility = if (loanListBean?.special_status == "1") View.VISIBLE else View.GONE

            //1是平台返佣
            if (loanListBean?.isCommission == "0") {
                // 没有返佣
                holder.tv_norReturn.visibility = View.VISIBLE
                holder.tv_fan_unit.visibility = View.GONE
                holder.tv_fan_count.visibility = View.GONE
                holder.tv_fan_pre.visibility = View.GONE

            } else {
                // 有返佣
                holder.tv_norReturn.visibility = View.GONE
                // Reached for any isCommission other than "0", null included, so the commission
                // views show unless the flag is exactly "0".
                holder.tv_fan_unit.visibility = View.VISIBLE
                holder.tv_fan_count.visibility = View.VISIBLE
                holder.tv_fan_pre.visibility = View.VISIBLE
            }

            // The commission texts are set in both cases, so a recycled row never keeps another
            // item's values.
            holder.tv_fan_pre.text = loanListBean?.document_content
            holder.tv_fan_count.text = MathUtil.removeInvalidZero(loanListBean?.document_price)
            holder.tv_fan_count.typeface = typeface
            holder.tv_fan_unit.text = loanListBean?.document_unit
            // A null logo is passed on as an empty string.
            GlideUtils.loadImageViewFitXy(activity, loanListBean?.logo ?: "", R.drawable.bg_white_2, holder.iv_logo)
            // The listener is replaced on every bind and captures this position's loanListBean, so
            // a recycled row acts on its current item.
            holder.parent.setOnClickListener {

                // The tap is logged before the status checks, so it is recorded even when nothing
                // else follows.
                PVNewLogUtils.btn_Extension_product(loanListBean?.common_id, loanListBean?.product_name,
                        PVNewLogUtils.LOAN)

                if (loanListBean?.status != "1") {
                    //弹出维护中
                    if (!negativeDf.isAdded) {
                        negativeDf.showNow((activity as BaseCompatActivity<*>).supportFragmentManager,
                                "negativeDf")
                    }
                } else {
                    if (loanListBean?.isApply == "0") {
                        // Quota used up: the tap ends after the log.
                        return@setOnClickListener
                    } else {
                        // Only reached when status is "1". A null item has a null status, which
                        // takes the dialog branch, so loanListBean is non-null here.
                        RouteForward.schemeForward(activity, loanListBean!!.scheme
                        )
                    }
                }
            }

        } else if (holder is HotLoanAdapter.CreditStarViewHolder) {
            /*2. 带星级评分*/

            val loanListBean = data?.get(position)
            holder.tv_name.text = loanListBean?.product_name
            holder.tv_reason.text = "推荐理由：" + loanListBean?.reason
            GlideUtils.loadImageViewFitXy(activity, loanListBean?.logo ?: "", R.drawable.bg_white_2, holder.iv_logo)

            // A null item or null star sets 0 stars.
            holder.rating.setStar(loanListBean?.star?.toFloat() ?: 0f)

            // Same tap flow as the credit row: log, then dialog, no action, or scheme.
            holder.parent.setOnClickListener {

                PVNewLogUtils.btn_Extension_product(loanListBean?.common_id, loanListBean?.product_name,
                        PVNewLogUtils.LOAN)

                if (loanListBean?.status != "1") {
                    //弹出维护中
                    if (!negativeDf.isAdded) {
                        negativeDf.showNow((activity as BaseCompatActivity<*>).supportFragmentManager,
                                "negativeDf")
                    }
                } else {
                    if (loanListBean?.isApply == "0") {
                        return@setOnClickListener
                    } else {
                        RouteForward.schemeForward(activity, loanListBean!!.scheme
                        )
                    }
                }
            }
        }

    }


    /**
     * Looks up the views once per holder. The typed properties throw NullPointerException at
     * creation if an id is missing from home_loan_adapter_item.
     */
    class CreditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row's root view; the whole row is the tap target.
         */
        val parent = view
        val iv_logo: AppCompatImageView = view.findViewById(R.id.iv_logo)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val tv_edu: TextView = view.findViewById(R.id.tv_edu)
        val tv_exclusive_return: TextView = view.findViewById(R.id.tv_exclusive_return)
        val tv_fan_pre: TextView = view.findViewById(R.id.tv_fan_pre)
        val tv_fan_count: TextView = view.findViewById(R.id.tv_fan_count)
        val tv_fan_unit: TextView = view.findViewById(R.id.tv_fan_unit)
        val tv_apply: TextView = view.findViewById(R.id.tv_apply)
        val tv_norReturn: TextView = view.findViewById(R.id.tv_norReturn)

        var tv_check_type: TextView = view.findViewById(R.id.tv_check_type)
        var tv_gonglue: AppCompatImageView = view.findViewById(R.id.tv_gonglue)


    }

    /**
     * Holds the views of home_hot_loan_adapter_star_item. rating has no declared type, so it is
     * not null-checked at creation the way the typed views are.
     */
    class CreditStarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parent = view
        val iv_logo: AppCompatImageView = view.findViewById(R.id.iv_logo)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val tv_reason: TextView = view.findViewById(R.id.tv_reason)
        val rating = view.findViewById<RatingBar>(R.id.rating)
    }


}
