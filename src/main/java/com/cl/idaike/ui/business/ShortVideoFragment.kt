/*
 * Shows short videos in a two-column grid, loaded page by page. pageNum picks the page to request.
 * The observer replaces the list while pageNum is 1 and appends afterwards. It then advances
 * pageNum or, on the last page, ends loading after 200 ms. The load-more listener calls the view
 * model directly with pageNum rather than going through getData. No empty view is set.
 */
package com.cl.idaike.ui.business

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.ShortVideoAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentLessionBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.BusinessVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.baseadapter.interfaces.OnLoadMoreListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.ShortVideoBean
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 短视频
 */
class ShortVideoFragment : LazyFragment<FragmentLessionBinding>() {

    val vm: BusinessVM by lazy { defaultViewModelProviderFactory.create(BusinessVM::class.java) }
    /**
     * Next page to request; advanced only when a response reports more pages.
     */
    var pageNum: Int = 1
    val adapter: ShortVideoAdapter by lazy { ShortVideoAdapter(this,null)}

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLessionBinding {
        return FragmentLessionBinding.inflate(inflater)
    }

    override fun getData() {
        vm.getShortVideoList(pageNum)
    }

    override fun initView() {
        vm.shortVideoList.observe(this){info->
            info?.let {
                if (pageNum == 1) {
                    // pageList is passed without a null check, so a null page reaches the adapter
                    // as is.
                    adapter.setNewData(it.pageList)
                }else{
                    adapter.setLoadMoreData(it.pageList)
                }
                if (!it.lastPage) {
                    // Advancing here rather than on request means a load-more fired before the
                    // response arrives asks for the same page again.
                    pageNum++
                } else {
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                        .dispatchDefault().subscribe {
                            adapter.loadEnd()
                        }
                }
            }
        }

        adapter.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(loadMore: Boolean) {
                // Same request as getData, sent with the current pageNum.
                vm.getShortVideoList(pageNum)
            }

        })
        adapter.setOnItemClickListener(object : OnItemClickListener<ShortVideoBean> {
            override fun onItemClick(holder: ViewHolder?, bean: ShortVideoBean, position: Int) {
                RouteForward.schemeForward(requireContext(), bean.scheme)
                BuryingPointManager.buryingPoint("短视频列表", "college_video_list",1,3, bean.id)
            }
        })

        adapter.setLoadingView(R.layout.load_loading_layout)
        adapter.setLoadFailedView(R.layout.load_failed_layout)
        adapter.setLoadEndView(R.layout.load_end_layout)
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.run {
            layoutManager = gridLayoutManager
            adapter = this@ShortVideoFragment.adapter
        }
     }
}
