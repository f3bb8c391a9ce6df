/*
 * Shows a paged team list that loads lazily. getData, pull-to-refresh and load-more each call
 * vm.projectMyTeam, and the vm.myProduct observer puts each result into the adapter. mPageNum is
 * state they share: the observer advances it after a page that is not the last, refresh sets it
 * back to 1, and load-more sends whatever value the observer left. Tapping some child views in a
 * row opens that row's scheme, and two of those taps also record a tracking event.
 */
package com.cl.idaike.ui.project

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cl.idaike.adapter.MyTeamAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentProject2Binding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.ProjectVM
import com.cl.library.base.baseadapter.interfaces.OnItemChildClickListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.api.MyFavorProductBean
import com.cl.idaike.R
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class Project3Fragment : LazyFragment<FragmentProject2Binding>() {

    val vm by lazy {
        defaultViewModelProviderFactory.create(ProjectVM::class.java)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProject2Binding =
        FragmentProject2Binding.inflate(inflater, container, false)

    /**
     * The next page to request. A value of 1 makes the observer replace the list rather than
     * append to it.
     */
    var mPageNum = 1
    val mPageSize = 10
    override fun getData() {
        vm.projectMyTeam(mPageNum, mPageSize)
    }

    val adapter by lazy { MyTeamAdapter(requireActivity(), null) }
    override fun initView() {
        vm.myProduct.observe(this) {
            binding.smartRefresh.finishRefresh()
            // No team data: show the empty view with a recruit button
            if (it?.totalRows == 0) {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.adapter_empty_myproduct_3, binding.rvList, false)
                // The empty view's button opens the scheme stored in MMKV under zhaomuTeamScheme.
                view.findViewById<AppCompatTextView>(R.id.tv_btn).setOnClickListener {
                    RouteForward.schemeForward(
                        requireContext(), MMKVUtil.decodeString(MMKVConstant.zhaomuTeamScheme)
                    )
                }
                adapter.setReloadView(view)
                // Returning here skips the paging branch, so mPageNum stays as it was.
                return@observe
            }
            // A null result also gets here, because null?.totalRows is null rather than 0, and it
            // clears the list.
            if (it != null) {
                // For example, after page 1 arrives with lastPage false, mPageNum becomes 2, so
                // the next load-more asks for page 2 and appends it.
                if (mPageNum == 1) {
                    adapter.setNewData(it.pageList)
                } else {
                    adapter.setLoadMoreData(it.pageList)
                }
                if (it.lastPage) {
                    // Mark the list as fully loaded after a short delay
                    val ob = Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                    ob.dispatchDefault().subscribe { adapter.loadEnd() }
                } else {
                    // The counter only moves while more pages exist, so a last page leaves
                    // mPageNum unchanged.
                    mPageNum++
                }
            } else {
                adapter.setNewData(null)
            }
        }
        binding.smartRefresh.setOnRefreshListener {
            // Resetting before the request makes its response take the replace branch.
            mPageNum = 1
            adapter.reset()
            vm.projectMyTeam(mPageNum, mPageSize)
        }
        // Sends the page number the observer has already advanced.
        adapter.setOnLoadMoreListener { vm.projectMyTeam(mPageNum, mPageSize) }
        adapter.apply {
            setLoadingView(R.layout.load_loading_layout)
            setLoadFailedView(R.layout.load_failed_layout)
            setLoadEndView(R.layout.load_end_layout)
        }
        binding.rvList.adapter = adapter
        // A con1 tap opens data.scheme and logs a team-order event with the item id, a con2 tap
        // only opens scheme2, and a con3 tap opens scheme3 and logs a team-income event.
        adapter.setOnItemChildClickListener(R.id.con1,
            OnItemChildClickListener<MyFavorProductBean> { holder, data, position ->
                RouteForward.schemeForward(requireContext(), data.scheme)
                BuryingPointManager.buryingPoint(
                    "团队业绩-团队订单", "Items_tab_team_order",
                    1, 2, data.id
                )
            })
        adapter.setOnItemChildClickListener(R.id.con2,
            OnItemChildClickListener<MyFavorProductBean> { holder, data, position ->
                RouteForward.schemeForward(requireContext(), data.scheme2)
            })
        adapter.setOnItemChildClickListener(R.id.con3,
            OnItemChildClickListener<MyFavorProductBean> { holder, data, position ->
                RouteForward.schemeForward(requireContext(), data.scheme3)
                BuryingPointManager.buryingPoint(
                    "团队业绩-我的团队收入", "Items_tab_team_income",
                    1, 2, data.id
                )
            })
    }
}
