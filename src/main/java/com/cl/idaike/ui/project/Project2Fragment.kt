/*
 * Lazily loaded list of the user's projects, fetched from ProjectVM in pages of mPageSize rows.
 * getData, pull-to-refresh and the adapter's load-more listener all request page mPageNum. The
 * myProduct observer renders each response: it replaces the list for page 1, appends otherwise,
 * and advances mPageNum only while pages remain. Each row has four action buttons plus a whole-row
 * click, and every one of them logs a tracking event through BuryingPointManager. All of them
 * except ll_zhanye open a scheme URL taken from the row's bean.
 */
package com.cl.idaike.ui.project

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cl.idaike.R
import com.cl.idaike.adapter.MyProjectAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentProject2Binding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.ProjectVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemChildClickListener
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.baseadapter.interfaces.OnLoadMoreListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.MyFavorProductBean
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class Project2Fragment : LazyFragment<FragmentProject2Binding>() {
    /**
     * Created straight from the factory, so the instance is not kept in the fragment's
     * ViewModelStore. The lazy delegate holds one per fragment instance.
     */
    val vm by lazy { defaultViewModelProviderFactory.create(ProjectVM::class.java) }
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented only after
     * a page that is not the last arrives.
     */
    var mPageNum: Int = 1
    val mPageSize: Int = 10
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?)
            : FragmentProject2Binding {
        return FragmentProject2Binding.inflate(inflater, container, false)
    }

    val adapter by lazy {
        MyProjectAdapter(requireActivity(), null)

    }

    override fun getData() {
        vm.projectMyProduct(mPageNum, mPageSize)
    }

    override fun initView() {

        // The refresh indicator is finished on every emission, load-more responses included. A
        // null value changes nothing else.
        vm.myProduct.observe(this, Observer { it ->
            binding.smartRefresh.finishRefresh()
            it?.let {
                // With no rows at all, only the adapter's reloadView is replaced by the empty
                // layout. The list data and mPageNum are left as they were.
                if (it.totalRows==0){
                    adapter.reloadView= LayoutInflater.from(requireContext()).inflate(
                        R.layout.adapter_empty_myproduct_2,
                        binding.rvList,
                        false
                    )
                }else{
                    // Example: page 1 arrives with lastPage false, so setNewData runs and mPageNum
                    // becomes 2. The next load-more fetches page 2 and appends it. If that page
                    // has lastPage true, mPageNum stays 2 and the end footer is shown.
                    if (mPageNum == 1) {
                        adapter.setNewData(it.pageList)
                    } else {
                        adapter.setLoadMoreData(it.pageList)
                    }
                    if (it.lastPage) {
                        // loadEnd runs after a 200 ms delay instead of directly in the observer.
                        Observable.just(1)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .dispatchDefault()
                            .subscribe {
                                adapter.loadEnd()
                            }
                    } else {
                        mPageNum++
                    }
                }
            }
        })

        // The page and the adapter are reset before the request, so the response is handled as
        // page 1 and replaces the current data.
        binding.smartRefresh.setOnRefreshListener {
            mPageNum = 1
            adapter.reset()
            vm.projectMyProduct(mPageNum, mPageSize)
        }

        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            // isLoadMore is not used. This always requests the current mPageNum.
            override fun onLoadMore(isLoadMore: Boolean) {
                vm.projectMyProduct(mPageNum, mPageSize)
            }
        })
        adapter.apply {

            setLoadingView(R.layout.load_loading_layout)
            setLoadFailedView(R.layout.load_failed_layout)
            setLoadEndView(R.layout.load_end_layout)
        }
        binding.rvList.adapter = adapter
        adapter.setOnItemChildClickListener(R.id.ll_zhanye,
            object : OnItemChildClickListener<MyFavorProductBean> {
                override fun onItemChildClick(holder: ViewHolder, bean: MyFavorProductBean, i: Int) {
                    // The cast throws unless rv_list uses a LinearLayoutManager.
                    val mRecyclerView = binding.rvList
                    //拿到RecyclerView的LayoutManager
                    val layoutManager = mRecyclerView.layoutManager
                    //拿到第一个可见的itemView的Position
                    val firstVisibelPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    //根据当前持有的ViewHolder的getLayoutPosition()减去第一个可见的itemView的Position
                    //即可得到当前点击的ViewHolder所在的itemView 在屏幕上的位置
                    val pos = i - firstVisibelPosition
                    //根据位置拿到那个itemView，其中mRecyclerView.getChildAt(pos)得到也是ViewHolder的itemView
                    val view = binding.rvList.getChildAt(pos)
                    //拿到itemView所在屏幕坐标
                    val location = IntArray(2)
                    // getChildAt returns null when the row is not among the attached children. In
                    // that case location stays {0, 0} and the height passed on is 0.
                    view?.getLocationOnScreen(location)
                    // The dialog receives the row's on-screen y coordinate, its height and the
                    // project id.
                    val df = ProjectZhanyeDF(location[1], view?.height ?: 0, bean.id)
                    df.show(requireActivity().supportFragmentManager, "llzhanyeDf")
                    BuryingPointManager.buryingPoint(
                        "我的项目-项目展业",
                        "Items_tab_mine_business",
                        1, 2, bean.id
                    )

                }
            })
        // Each button opens a different scheme field: ll_jinjian uses scheme2 and ll_zhaomu uses
        // scheme3.
        adapter.setOnItemChildClickListener(R.id.ll_jinjian,
            object : OnItemChildClickListener<MyFavorProductBean> {
                override fun onItemChildClick(holder: ViewHolder, item: MyFavorProductBean, i: Int) {
                    RouteForward.schemeForward(requireContext(), item.scheme2)
                    BuryingPointManager.buryingPoint(
                        "我的项目-项目进件",
                        "Items_tab_mine_recommend",
                        1, 2, item.id
                    )
                }
            })
        adapter.setOnItemChildClickListener(R.id.ll_zhaomu,
            object : OnItemChildClickListener<MyFavorProductBean> {
                override fun onItemChildClick(holder: ViewHolder, item: MyFavorProductBean, i: Int) {
                    RouteForward.schemeForward(requireContext(), item.scheme3)

                    BuryingPointManager.buryingPoint(
                        "我的项目-项目招募",
                        "Items_tab_mine_recruit",
                        1, 2, item.id
                    )
                }
            })
        // ll_income opens the same scheme as a click on the whole row below and differs only in
        // the tracking event it logs.
        adapter.setOnItemChildClickListener(R.id.ll_income,
            object : OnItemChildClickListener<MyFavorProductBean> {
                override fun onItemChildClick(holder: ViewHolder, bean: MyFavorProductBean, i: Int) {
                    RouteForward.schemeForward(requireContext(), bean.scheme)
                    BuryingPointManager.buryingPoint(
                        "我的项目-项目收入",
                        "Items_tab_mine_income",
                        1, 2, bean.id
                    )
                }
            })
        adapter.setOnItemClickListener(object : OnItemClickListener<MyFavorProductBean> {
            override fun onItemClick(holder: ViewHolder, bean: MyFavorProductBean, i: Int) {

                RouteForward.schemeForward(requireContext(), bean.scheme)

                BuryingPointManager.buryingPoint(
                    "我的项目-项目订单",
                    "Items_tab_mine_order",
                    1, 2, bean.id
                )

            }
        })
    }

}
