/*
 * Lists the coupons of a home pop-up in a RecyclerView, one adapter_home_coupon_pop row per
 * AppAlertCoupon in mData. Rows are inflated from the fragment's context and filled with the
 * amount, name and simple description, plus a fixed unit and status text. Tapping a row passes its
 * coupon to the HomeCouponListClick given by the caller, which decides what happens next.
 */
package com.cl.idaike.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cl.idaike.R
import com.cl.library.network.api.AppAlertCoupon
import java.math.BigDecimal

class HomeCouponPopAdapter(
    val mFragment: Fragment,
    var mData: MutableList<AppAlertCoupon>,
    var item: HomeCouponListClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * The owner supplies this callback to react when a coupon row is tapped.
   */
  interface HomeCouponListClick{
    fun couponClick(bean:AppAlertCoupon)
  }
  class ViewHolderTitle(root: View) : RecyclerView.ViewHolder(root) {
    val parent = root
    val moneyLabel: AppCompatTextView = root.findViewById(R.id.coupon_money)
    val unitLabel: AppCompatTextView = root.findViewById(R.id.coupon_unit)
    val titleLabel: AppCompatTextView = root.findViewById(R.id.coupon_title)
    val descLabel: AppCompatTextView = root.findViewById(R.id.coupon_desc)
    val statusLabel: AppCompatTextView = root.findViewById(R.id.coupon_status)


  }

  /**
   * Every row uses the same layout, so a single view type 0 is reported, and onCreateViewHolder
   * ignores viewType.
   */
  override fun getItemViewType(position: Int): Int {

    return 0
  }
  override fun onCreateViewHolder(parent: ViewGroup,viewType:Int): RecyclerView.ViewHolder {
    val view = LayoutInflater. from(mFragment.context)
        .inflate(R.layout.adapter_home_coupon_pop, parent, false);
    return ViewHolderTitle(view)

  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    var bean = mData[position];
    if(holder is ViewHolderTitle){
      // The amount in cents is shown in yuan with its fraction, e.g. "1550" shows as 15.5. A null or
      // non-numeric amount throws NumberFormatException.
      holder.moneyLabel.text = BigDecimal(Integer.parseInt(bean.amount)).movePointLeft(2).stripTrailingZeros().toPlainString();
      // The unit and status are fixed text, the same on every row whatever the coupon holds.
      holder.unitLabel.text  = "元"
      holder.titleLabel.text = bean.cashName;
      holder.descLabel.text = bean.simpleDesc;
      holder.statusLabel.text = "已到账";
      holder.parent.setOnClickListener {
        item.couponClick(bean);
      }
    }
  }

  override fun getItemCount(): Int {
    return mData.size
  }

}
