/*
 * Shows a full-width dialog listing coupons. Its background size depends on how many coupons there
 * are. Tapping a coupon closes the dialog and opens that coupon's scheme, and the cancel button
 * only closes it.
 */
package com.cl.idaike.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.HomeCouponPopAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.DfHomeCouponPopBinding
import com.cl.library.base.dialogfragment.BaseDialogFragment
import com.cl.library.network.api.AppAlertCoupon
import com.cl.library.utils.DevicesUtil

class HomeCouponPopDF(val fragment: Fragment? = null, val info: List<AppAlertCoupon> = emptyList()) : BaseDialogFragment<DfHomeCouponPopBinding>(), HomeCouponPopAdapter.HomeCouponListClick {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfHomeCouponPopBinding {

        return DfHomeCouponPopBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        //根据不同张数做不同处理
        val layoutParams = binding.ivBg.layoutParams
        // Zero or one coupon uses the single-coupon background at 320dp; two or more use the
        // taller 410dp one.
        if (info.size <= 1) {
            binding.appCompatImageView.setImageResource(R.drawable.home_coupon_bg_only)
            layoutParams.height = DevicesUtil.dpToPx(320F).toInt()
        } else {
            binding.appCompatImageView.setImageResource(R.drawable.home_coupon_bg)
            layoutParams.height = DevicesUtil.dpToPx(410F).toInt()
        }
        // The params are assigned back so the view picks up the new height.
        binding.ivBg.layoutParams = layoutParams

        val containerParams = binding.rlContainer.layoutParams
        containerParams.width = DevicesUtil.getScreenWidth()
        binding.rlContainer.layoutParams = containerParams

        // The adapter gets the host fragment when one was passed, otherwise this dialog; info is
        // copied into a mutable list.
        val couponAdapter = HomeCouponPopAdapter(fragment ?: this, info.toMutableList(), this)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.couponTab.layoutManager = manager
        binding.couponTab.adapter = couponAdapter

        binding.ivCancelBtn.setOnClickListener {
            this@HomeCouponPopDF.dismissAllowingStateLoss()
        }

    }

    override fun couponClick(bean: AppAlertCoupon) {
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws after
        // state is saved, and it happens before forwarding.
        this@HomeCouponPopDF.dismissAllowingStateLoss()
        RouteForward.schemeForward(context, bean.scheme)
    }


}
