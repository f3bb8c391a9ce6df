/*
 * Shows a horizontal row of article categories above a paged article list, both fed by HomeVM
 * LiveData. getData requests the categories, and when they arrive the first category becomes the
 * selected type and page one of its articles is requested. Each article result either replaces or
 * extends the list depending on mPageNum, then either advances the page or marks loading finished.
 * Tapping a tab resets to page one of that category, and scrolling to the end requests the current
 * mPageNum. The state shared by all these paths is typeId, mPageNum and mPageSize.
 */
package com.cl.idaike.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.HomeArticleAdapter
import com.cl.idaike.adapter.HomeArticleTabAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentHomeArticleBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.HomeVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.ArticleListBean
import com.cl.library.network.api.KeyValue
import com.cl.library.utils.LogUtil
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HomeArticleFragment : LazyFragment<FragmentHomeArticleBinding>() {


    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeArticleBinding {
        return FragmentHomeArticleBinding.inflate(inflater, container, false)
    }


    override fun getData() {
        vm.getArticleCategoryList()
    }

    /**
     * Lazy because requireContext only works once the fragment is attached, and the adapters are
     * first touched in initView.
     */
    val tabAdapter: HomeArticleTabAdapter by lazy { HomeArticleTabAdapter(requireContext(), null) }
    val listAdapter: HomeArticleAdapter by lazy { HomeArticleAdapter(requireContext(), null) }
    val vm: HomeVM by lazy { defaultViewModelProviderFactory.create(HomeVM::class.java) }
    /**
     * The page to request next. It only advances after a non-last page arrives, so a repeated
     * load-more asks for the same page again until a result comes back.
     */
    var mPageNum = 1
    var mPageSize = 10
    /**
     * Stays 0 until categories arrive; a null or empty category list leaves it at 0 for the
     * request below.
     */
    var typeId = 0


    override fun initView() {
        vm.articleType.observe(this, { data ->
            if (data != null) {
                tabRv(data)
                if (data.isNotEmpty()) {
                    typeId = data[0].id
                }
            }
            // Runs even when data is null, so the article list is still requested.
            vm.getArticleList(typeId, mPageNum, mPageSize)
        })

        vm.articleList.observe(this, { articleList ->
            hideLoading()
            articleList?.run {
                // Page 1 means a first load or a tab switch, so old items are replaced rather than
                // appended.
                if (mPageNum == 1) {
                    listAdapter.setNewData(articleList.pageList)
                } else {
                    listAdapter.setLoadMoreData(articleList.pageList)
                }
                if (articleList.lastPage) {
                    // loadEnd is posted after a 200 ms delay through dispatchDefault instead of
                    // being called straight after the new data is set.
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS).dispatchDefault().subscribe {
                        LogUtil.i("fdasfasdfasd", "subscribe")
                        listAdapter.loadEnd()
                    }
                } else {
                    LogUtil.i("fdasfasdfasd", "mPageNum")
                    mPageNum++
                }
            }
        })

        listRv()
        tabAdapter.setOnItemClickListener(object : OnItemClickListener<KeyValue> {
            override fun onItemClick(holder: ViewHolder?, value: KeyValue?, position: Int) {
                showLoading()
                typeId = value!!.id
                mPageNum = 1
                // The adapter reads checkPosition to highlight the selected tab, and
                // notifyDataSetChanged redraws every tab so the old highlight clears.
                tabAdapter.checkPosition = position
                tabAdapter.notifyDataSetChanged()
                vm.getArticleList(typeId, mPageNum, mPageSize)
                //用户点击文章顶部分类次数
                BuryingPointManager.buryingPoint("文章分类", "Homepage_article_sort", 1, 1, value.id)
            }
        })


    }

    private fun tabRv(data: MutableList<KeyValue>) {
        tabAdapter.setNewData(data)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTab.layoutManager = manager
        binding.rvTab.adapter = tabAdapter
    }

    private fun listRv() {
        listAdapter.setOnItemClickListener(object : OnItemClickListener<ArticleListBean?> {
            override fun onItemClick(holder: ViewHolder?, bean: ArticleListBean?, position: Int) {
                RouteForward.schemeForward(requireContext(), bean?.scheme)
                BuryingPointManager.buryingPoint("文章列表", "Homepage_article_list", 1, 1, bean!!.id)
            }
        })
        // Uses mPageNum as the observer already advanced it, e.g. after page 1 arrives this
        // requests page 2.
        listAdapter.setOnLoadMoreListener {
            vm.getArticleList(typeId, mPageNum, mPageSize)
        }
        listAdapter.setLoadingView(R.layout.load_loading_layout)
        listAdapter.setLoadFailedView(R.layout.load_failed_layout)
        listAdapter.setLoadEndView(R.layout.load_end_layout)
        val manager = LinearLayoutManager(requireContext())
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = listAdapter
    }

}
