/*
 * Shows whale circle items in a two-column grid, loaded page by page. pageNum is the shared
 * cursor: getData requests that page. The observer replaces the list while pageNum is still 1 and
 * appends otherwise. It then either ends loading on the last page or advances pageNum. Reaching
 * the bottom triggers the load-more listener, which calls getData again, so the next request uses
 * the advanced number.
 */
package com.cl.idaike.ui.business

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.QuanAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentLessionBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.BusinessVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.baseadapter.interfaces.OnLoadMoreListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.WhaleCircleBean
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 鲸圈
 */
class QuanFragment : LazyFragment<FragmentLessionBinding>() {

    val vm: BusinessVM by lazy { defaultViewModelProviderFactory.create(BusinessVM::class.java) }
    /**
     * Next page to request; only the observer advances it, after a page arrives.
     */
    var pageNum: Int = 1
    /**
     * Lazy so requireContext runs on first use, once the fragment is attached.
     */
    val adapter: QuanAdapter by lazy { QuanAdapter(requireContext()) }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLessionBinding {
        return FragmentLessionBinding.inflate(inflater)
    }

    override fun getData() {
        // Serves both the first load and every load-more request.
        vm.getWhaleCircleList(pageNum)
    }

    override fun initView() {
        vm.whaleCircleList.observe(this) { info ->
            info?.let {
                // A null pageList leaves the items unchanged, but lastPage is still checked below.
                it.pageList?.let { list ->
                    if (pageNum == 1) {
                        adapter.setNewData(list)
                    } else {
                        adapter.setLoadMoreData(list)
                    }
                }

                // On the last page pageNum stays put, and the adapter switches to the end view
                // after 200 ms.
                if (it.lastPage) {
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                        .dispatchDefault().subscribe {
                        adapter.loadEnd()
                    }
                } else {
                    pageNum++
                }
            }
        }
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(loadMore: Boolean) {
                getData()
            }

        })
        adapter.setOnItemClickListener(object : OnItemClickListener<WhaleCircleBean> {
            override fun onItemClick(holder: ViewHolder?, bean: WhaleCircleBean, position: Int) {
                RouteForward.schemeForward(requireContext(), bean.scheme)
                // The id is converted with toInt before logging.
                BuryingPointManager.buryingPoint("鲸圈列表", "college_circle_list",1,3, bean.id.toInt())
            }
        })

        adapter.setLoadingView(R.layout.load_loading_layout)
        adapter.setLoadFailedView(R.layout.load_failed_layout)
        adapter.setLoadEndView(R.layout.load_end_layout)
        // With a null root the attachToRoot flag is ignored, and the view is returned unattached.
        adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.adapter_empty_layout, null, true))
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.run {
            layoutManager = gridLayoutManager
            adapter = this@QuanFragment.adapter
        }
    }
}
