package com.cl.idaike.home.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.cl.idaike.bean.HotMainResponseData
import com.cl.idaike.home.adapter.HomeCreditAdapter
import com.cl.idaike.home.adapter.HotLoanAdapter
import com.cl.idaike.home.present.HomeHotPresent
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideUtils

import kotlinx.android.synthetic.main.hotproduct_fragment.*

/**
 * Fills the main sections of the hot-product page: the three new-pick images and their marquee,
 * the first-send loans and cards, and the recommended course group. A null result (failed
 * request) only ends the loading and refresh states; a missing section keeps what it showed.
 */
class MainDataObserver(private val fragment: HotProductFragment) : Observer<HotMainResponseData?> {
    override fun onChanged(data: HotMainResponseData?) {
        fragment.hideLoading()
        fragment.refresh.finishRefresh()
        if (data == null) return
        data.newChoose?.let { choose ->
            val images = listOf(fragment.iv_newer_1, fragment.iv_newer_2, fragment.iv_newer_3)
            // Only the first three pictures have a place.
            choose.data?.take(images.size)?.forEachIndexed { index, img ->
                GlideUtils.loadImageViewFitXy(fragment.activity, img.pic_url, images[index])
                images[index].setOnClickListener { RouteForward.schemeForward(fragment.activity, img.scheme) }
            }
            fragment.tv_recommnad_money.text = choose.reportData?.joinToString("      ") { it.msg.orEmpty() }
        }
        data.firstSendLoad?.let {
            fragment.rv_loan.layoutManager = LinearLayoutManager(fragment.activity)
            fragment.rv_loan.adapter = HotLoanAdapter(fragment.activity, data = it.data)
            fragment.rv_loan.isNestedScrollingEnabled = false
        }
        data.firstSendCard?.let {
            fragment.rv_card.layoutManager = LinearLayoutManager(fragment.activity)
            fragment.rv_card.adapter = HomeCreditAdapter(fragment.activity, data = it.data)
            fragment.rv_card.isNestedScrollingEnabled = false
        }
        val group = data.groupRecommend
        if (group == null) {
            fragment.cl_group.visibility = View.GONE
        } else {
            fragment.cl_group.visibility = View.VISIBLE
            GlideUtils.loadImageViewCenterCrop(fragment.activity, group.groupCover, fragment.iv_group_cover, 8)
            fragment.tv_group_name.text = group.groupName
            fragment.tv_group_desc.text = group.groupDesc
            HomeHotPresent.groupNumText(fragment.tv_group_num, group.groupVideoNum, group.totalPeriods)
            fragment.cl_group.setOnClickListener { RouteForward.schemeForward(fragment.activity, group.scheme) }
        }
    }
}
