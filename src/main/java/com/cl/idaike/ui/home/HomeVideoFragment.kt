/*
 * Shows a horizontal strip of project categories above a paged list of projects for the selected
 * category. When the category list loads, it fills the tabs and selects the first one, which
 * triggers the first page request. Each page result then shows an empty layout, replaces the list,
 * or is appended to it. typeId and mPageNum are shared by the observers, the tab click handler and
 * refresh. Every request uses their current values, so a category change must also reset mPageNum
 * to 1.
 */
package com.cl.idaike.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.HomeArticleTabAdapter
import com.cl.idaike.adapter.MyProjectAdapter
import com.cl.idaike.adapter.ProjectTuiAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentHomeVideoBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.HomeVM
import com.cl.idaike.vm.ProjectVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.baseadapter.interfaces.OnLoadMoreListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.KeyValue
import com.cl.library.network.api.TuiProjectListBean
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HomeVideoFragment : LazyFragment<FragmentHomeVideoBinding>() {

    /**
     * create builds the view model directly from the factory, and lazy keeps that one instance for
     * the life of this fragment object.
     */
    val vm: HomeVM by lazy { defaultViewModelProviderFactory.create(HomeVM::class.java) }

    val provm: ProjectVM by lazy { defaultViewModelProviderFactory.create(ProjectVM::class.java) }

    val tabAdapter: HomeArticleTabAdapter by lazy { HomeArticleTabAdapter(requireContext(), null) }

    var typeId = 0

    /**
     * The page to request next: it is set back to 1 on a category change and advanced only after a
     * page that is not the last.
     */
    var mPageNum = 1
    var mPageSize = 10

    val adapter: MyProjectAdapter by lazy { MyProjectAdapter(requireActivity(), null) }
    val listAdapter: ProjectTuiAdapter by lazy { ProjectTuiAdapter(requireActivity(), null) }

    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHomeVideoBinding {
        return FragmentHomeVideoBinding.inflate(inflater, parent, false)
    }

    override fun getData() {
        vm.getProjectCategoryList()
    }

    override fun initView() {
        initListRv()
        // Each emission rebuilds the tabs. A non-empty list selects its first id, while a null or
        // empty list keeps the previous typeId.
        vm.projectType.observe(this, Observer {
            if (it != null){
                tabRv(it)
                if (it.size>0){
                    typeId = it[0].id

                }
            }

            // This runs even when no tabs arrived, so the request uses whatever typeId and
            // mPageNum hold at that moment.
            provm.getHomeClassifyProductList(typeId,mPageNum,mPageSize)
        })


        provm.homeProjectList.observe(this, Observer {
            hideLoading()



            // With no rows at all, the list is cleared and the adapter gets the empty layout,
            // returning before the page counter is touched.
            if (it != null && it.totalRows == 0) {
                listAdapter.reset()
                listAdapter.reloadView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.adapter_empty_myproduct_1, binding.rvList, false)

                return@Observer
            }
            if (it != null) {
                // Page 1 replaces the content and later pages append. For example, after page 1
                // arrives with lastPage false, mPageNum becomes 2 and the next load-more asks for
                // page 2.
                if (mPageNum == 1) {
                    listAdapter.reset()
                    listAdapter.setNewData(it.pageList)
                } else {
                    listAdapter.setLoadMoreData(it.pageList)
                }

                if (it.lastPage) {
                    // Show the load-end footer after a short delay
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                        .dispatchDefault()
                        .subscribe {

                            listAdapter.loadEnd()
                        }


                } else {
                    mPageNum++

                }

            }

        })

        tabAdapter.setOnItemClickListener(object : OnItemClickListener<KeyValue> {
            override fun onItemClick(holder: ViewHolder?, value: KeyValue?, position: Int) {
                showLoading()
                // Selecting a tab restarts paging at page 1 for that category and redraws all tabs
                // so the checkPosition highlight moves.
                typeId = value!!.id
                mPageNum = 1
                tabAdapter.checkPosition = position
                tabAdapter.notifyDataSetChanged()
                provm.getHomeClassifyProductList(typeId,mPageNum,mPageSize)
                BuryingPointManager.buryingPoint("项目分类","Homepage_project_list",1,1,typeId)

            }
        })
    }


    private fun tabRv(tabs: List<KeyValue>?) {
        tabAdapter.setNewData(tabs)

        // A new horizontal layout manager and the adapter are attached on every category emission.
        val tabLayoutManager = LinearLayoutManager(requireContext())
        tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTab.layoutManager = tabLayoutManager
        binding.rvTab.adapter = tabAdapter
    }

    private fun initListRv() {

        // Load-more keeps the current page number, so it fetches the page that the last result
        // advanced mPageNum to.
        listAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(isReload: Boolean) {
                refresh(false)
            }
        })
        listAdapter.setOnItemClickListener(object : OnItemClickListener<TuiProjectListBean?> {
            override fun onItemClick(holder: ViewHolder?, value: TuiProjectListBean?, position: Int) {
                RouteForward.schemeForward(requireContext(),value?.scheme)
            }
        })
        listAdapter.setLoadingView(R.layout.load_loading_layout)
        listAdapter.setLoadFailedView(R.layout.load_failed_layout)
        listAdapter.setLoadEndView(R.layout.load_end_layout)


        val listLayoutManager = LinearLayoutManager(requireContext())


        binding.rvList.layoutManager = listLayoutManager
        binding.rvList.adapter = listAdapter
    }

    /**
     * With isReload true the list restarts from page 1; with false it continues from mPageNum.
     */
    private fun refresh(isReload: Boolean = true) {

        if (isReload) {
            mPageNum = 1
        }
        showLoading()
        provm.getHomeClassifyProductList(typeId,mPageNum,mPageSize)
    }
}
