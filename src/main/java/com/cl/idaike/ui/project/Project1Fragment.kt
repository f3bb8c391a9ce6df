/*
 * Shows a paged product list that can be filtered by sort order, province, city and a third-level
 * category, with a banner and a horizontal category tab strip above it. getData loads the
 * categories, the first page and the banner through ProjectVM, and initView observes the results
 * and wires the pickers. Each picker dialog calls back through one of the ItemCall interfaces,
 * which updates the filter fields and calls refresh to request page 1 again. The list observer
 * reads mPageNum to decide whether a result replaces or appends and advances it after every page
 * that is not the last, so load-more only has to re-send the current filters.
 */
package com.cl.idaike.ui.project

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.adapter.Project1TabAdapter
import com.cl.idaike.adapter.ProjectFindBannerAdapter
import com.cl.idaike.adapter.ProjectTuiAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentProject1Binding
import com.cl.idaike.ui.other.LoopBottomCityDF
import com.cl.idaike.ui.other.LoopBottomProvinceDF
import com.cl.idaike.ui.other.SingleSelectDF
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.ProjectVM
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.interfaces.OnItemClickListener
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.network.api.KeyValue
import com.cl.library.network.api.ProFindBanner
import com.cl.library.network.api.ProjectTypeBean
import com.cl.library.network.api.TuiProjectListBean
import com.cl.library.utils.DevicesUtil
import com.cl.library.view.PaddingDecoration
import com.example.library.extentions.dispatchDefault
import com.youth.banner.indicator.RectangleIndicator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 找项目
 */
class Project1Fragment : LazyFragment<FragmentProject1Binding>(), SingleSelectDF.ItemCall,
    ProjectTypeDF.ItemCall, Project1TabAdapter.ItemCall,LoopBottomProvinceDF.ProvinceCityItemCall,
    LoopBottomCityDF.LoopCityItemCall {

    /**
     * The lazy delegate builds one ProjectVM on first access, and every observer and request in
     * this fragment shares it.
     */
    val vm by lazy { defaultViewModelProviderFactory.create(ProjectVM::class.java) }

    /**
     * The page the next list request asks for. It is reset to 1 on every refresh, and the list
     * observer advances it after each page that is not the last.
     */
    var mPageNum = 1 //页码
    var mPageSize = 10 //每页展示多少条
    /**
     * A null value is sent as an empty string in list requests, and the observers in initView show
     * placeholder text for it.
     */
    var mApplyAddress= MutableLiveData<String>() //申请地址
    var mApplyAddressCity= MutableLiveData<String>() //申请地址市
    /**
     * The index into mTypeList that SingleSelectDF preselects when it opens.
     */
    var mTypeSelectIndex = 0 //类型默认综合排序
    var mProIndex = 0 //省下标
    var mCityIndex = 0 //市下标
    var mTypeSelectName = "综合排序" //类型名称
    /**
     * The key of the chosen mTypeList entry as an Int. For example, picking "按额度" gives key "2",
     * so mSort is 2.
     */
    var mSort = 0// 排序方式
    var singleSelectDF: SingleSelectDF? = null

    var mType3Name="" //三级分类名称

    /**
     * The tab marked selected whenever the category list arrives. It defaults to 0, so the first
     * tab starts highlighted.
     */
    var mType3Index=0 //三级分类下标

    /**
     * The category filter sent with every list request. It stays 0 until a tab is tapped.
     */
    var mChildClassif=0 //三级分类Id


    /**
     * singleSelect parses each key with toInt, so every key here must be a numeric string.
     */
    var mTypeList = arrayListOf(
        KeyValue("0", "综合排序", 0, "", ""),
        KeyValue("1", "按利率", 0, "", ""),
        KeyValue("2", "按额度", 0, "", ""),
        KeyValue("3", "按返佣", 0, "", ""),
        KeyValue("4", "件均额度从高到低", 0, "", ""),
        KeyValue("5", "上架时间", 0, "", ""),
    )

    /**
     * The page is set to 1 before the list request so the observer replaces the list instead of
     * appending to it. Pull-to-refresh also comes through here.
     */
    override fun getData() {
        showLoading()
        vm.getProductClassifyList() // 获取产品分类
        mPageNum = 1
        vm.getClassifyProductList(mSort, mApplyAddress.value?:"",mApplyAddressCity.value?:"",mChildClassif, mPageNum, mPageSize)
        vm.getFindBanner() // 找项目banner
    }

    override fun initView() {
        initTabView()
        initListRv()

        // Each delivery ends pull-to-refresh and marks only the stored mType3Index as selected, so
        // a reload keeps the chosen tab highlighted.
        vm.projectType.observe(this) {
            binding.srl.finishRefresh()
            it.forEachIndexed { index, bean ->
                if(index==mType3Index){
                    bean.selectStatus ="1"
                }else{

                    bean.selectStatus ="0"
                }
            }
            rvBusinessTabs(it)
        }

        //找项目banner
        vm.findBannerData.observe(this){
            it?.let { it1 -> banner(it1) }
        }

        //产品选品品列表接口返回
        vm.tuiProjectList.observe(this) {
           hideLoading()
            // With no rows, the empty view replaces the list and the observer returns before the
            // page counter or load-end handling. A null result skips this branch and the next one.
            if (it?.totalRows == 0) {
                listAdapter.reset()
                listAdapter.reloadView =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.adapter_empty_myproduct_1, binding.rvList, false)
                return@observe
            }
            if (it != null) {
                // mPageNum is still 1 only for a refresh, because load-more keeps the counter that
                // the previous page advanced.
                if (mPageNum == 1) {
                    listAdapter.reset()
                    listAdapter.setNewData(it.pageList)
                } else {
                    listAdapter.setLoadMoreData(it.pageList)
                }

                // On the last page the counter is not advanced, and the end view is shown after a
                // 200 ms delay. Any other page advances the counter so the next load-more fetches
                // the following page.
                if (it.lastPage) {
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS).dispatchDefault()
                        .subscribe {
                            listAdapter.loadEnd()
                        }
                } else {
                    mPageNum++
                }
            }
        }

        //产品类型弹窗
        binding.llType1.setOnClickListener {
            // This dialog uses the activity's fragment manager, while the region pickers below use
            // childFragmentManager.
            singleSelectDF = SingleSelectDF(this, mTypeList, mTypeSelectIndex)
            singleSelectDF!!.show(requireActivity().supportFragmentManager, "type1DF")
            BuryingPointManager.buryingPoint(
                "找项目-项目排序",
                "Items_tab_screen_items_order",
                1,
                2
            )
        }

        //选择省弹窗
        binding.llCity.setOnClickListener {
            val loopBottomPro = LoopBottomProvinceDF(this,mProIndex)
            loopBottomPro.show(childFragmentManager, "cityDF")
            BuryingPointManager.buryingPoint(
                "找项目-省份",
                "Items_tab_screen_items_region",
                1,
                2
            )
        }

        //先隐藏城市
        binding.llType3.visibility = View.INVISIBLE

        //选择市弹窗
        binding.llType3.setOnClickListener {
            // A province index of 0 counts as no province chosen, so the city picker does not
            // open.
            if(mProIndex==0){
                ToastUtils.showToast("请先选择省份")
                return@setOnClickListener
            }
            val loopCity= LoopBottomCityDF(this,mProIndex,mCityIndex)
            loopCity.show(childFragmentManager,"loopCityDf")
            BuryingPointManager.buryingPoint(
                "找项目-城市",
                "Items_tab_screen_items_region",
                1,
                2
            )
        }

        // The province and city texts follow these LiveData values, and null falls back to the
        // placeholders.
        mApplyAddress.observe(this){
            binding.tvType2.text=it ?: "选择省"
        }

        mApplyAddressCity.observe(this){
            binding.tvType3.text=it ?: "选择市"
        }

        //下拉刷新
        binding.srl.setOnRefreshListener {
            getData()
        }
    }

    /**
     * Replaces the tab data, sizes the indicator to the tab strip and swaps in a scroll listener
     * that slides the indicator. It runs on every category delivery.
     */
    private fun rvBusinessTabs(tabs: List<ProjectTypeBean>?) {
        tabs?.apply {
            adapter.mData = tabs.toMutableList()
            //指示器宽度
            val oneItemWidth = DevicesUtil.dpToPx(28f)
            val itemWidth = DevicesUtil.dpToPx(80f)
            //总宽度
            val screenWidth = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(12f)
            val controlWith = itemWidth * tabs.size

            val params = binding.tabIndicator.layoutParams as RelativeLayout.LayoutParams
            // When all tabs fit, percent is 1. The indicator then fills the width and the scroll
            // listener returns without moving it.
            val percent = if (controlWith <= screenWidth) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                1f
            } else {
                // The scale is the width used by the fit test above over the tabs' width. For
                // example, with 1080 px, 3 px per dp and 6 tabs, controlWith is 1440 px and
                // 1440 > 1044, so scale is 0.725 and the indicator is 84 × 0.725 = 60 px wide.
                val scale = screenWidth / controlWith
                params.width = (oneItemWidth * scale).toInt()
                scale
            }
            binding.tabIndicator.layoutParams = params

            // The previous listener is removed first. Without this, each category reload would add
            // another listener, and all of them would write the indicator margin.
            tabScrollListener?.let { old -> binding.rvTab.removeOnScrollListener(old) }
            tabScrollListener = object : RecyclerView.OnScrollListener() {
                // The total horizontal scroll seen since this listener was attached.
                var mDx = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (percent >= 1) {
                        return
                    }
                    mDx += dx
                    // This moves the indicator in proportion to the scroll. For example, mDx 522
                    // over a width of 1044 is 0.5, and 0.5 × 60 gives a margin of 30 px.
                    val marginStart = (mDx / screenWidth) * params.width
                    params.marginStart = marginStart.toInt()
                    binding.tabIndicator.layoutParams = params
                }
            }
            binding.rvTab.addOnScrollListener(tabScrollListener!!)

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The fragment is passed as the ItemCall, so tab taps arrive in type3Call.
     */
    val adapter by lazy { Project1TabAdapter(requireContext(), null, this) }

    private var tabScrollListener: RecyclerView.OnScrollListener? = null

    private fun initTabView() {
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTab.layoutManager = manager
        binding.rvTab.adapter = adapter
        // The list adapter's load-more and item clicks are wired here, before initListRv attaches
        // that adapter to rvList.
        binding.rvTab.addItemDecoration(PaddingDecoration(DevicesUtil.dpToPx(12f).toInt(), true))

        listAdapter.setOnLoadMoreListener {
            // Passing false keeps the page number that the observer already advanced, so the next
            // page is requested with the same filters.
            refresh(false)
        }
        listAdapter.setOnItemClickListener(object :
            OnItemClickListener<TuiProjectListBean> {
            override fun onItemClick(holder: ViewHolder?, bean: TuiProjectListBean, index: Int) {
                //判断产品是否在线：1在线
                if (bean.productStatus != "1") {
                    ToastUtils.showToast("产品维护中")
                    return
                }

                RouteForward.schemeForward(requireContext(), bean.scheme)

                BuryingPointManager.buryingPoint(
                    "找项目-项目列表",
                    "Items_tab_screen_items_list",
                    1,
                    2,
                    bean.id
                )
            }
        })
    }

    private fun initListRv() {
        // These are the footer views the list adapter shows while loading, on failure and after
        // loadEnd.
        listAdapter.setLoadingView(R.layout.load_loading_layout)
        listAdapter.setLoadFailedView(R.layout.load_failed_layout)
        listAdapter.setLoadEndView(R.layout.load_end_layout)
        binding.rvList.adapter = listAdapter
    }

    val listAdapter by lazy { ProjectTuiAdapter(requireActivity(), null) }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProject1Binding {
        return FragmentProject1Binding.inflate(inflater, container, false)
    }

    override fun singleSelect(index: Int, id: String, name: String) {
        mTypeSelectIndex = index
        mTypeSelectName = name
        binding.tvType1.text = mTypeSelectName
        // The sort code comes from the entry's key, not its position, so reordering mTypeList
        // keeps the codes.
        mSort=mTypeList[index].key.toInt()
        refresh()
    }

    /**
     * 省份城市弹窗
     * proIndex: 下标
     * cityId:  省市区id
     * cityName:  省市区名称
     */
    override fun loopProvinceCancelPy(
        proIndex: Int, provinceId: String,    provinceName: String
    ) {
        // Cancelling the province dialog clears both province and city but keeps mCityIndex
        // unchanged.
        mProIndex = proIndex
        // Cleared values show the placeholder texts and are sent by refresh() as empty filters.
        mApplyAddress.value=null
        mApplyAddressCity.value=null
        refresh()
    }

    override fun loopProvincePy(proIndex: Int, provinceId: String, provinceName: String) {
        // 换省后清空上一省已选的城市
        if (proIndex != mProIndex) {
            mCityIndex = 0
            mApplyAddressCity.value = null
        }
        mProIndex = proIndex
        // Choosing "全部" also sets the city to "全部", so both filters are sent as "全部" and the city
        // picker is hidden.
        if(provinceName=="全部"){
            // 选择全部隐藏城市选择器
            mApplyAddressCity.value="全部"
            binding.llType3.visibility = View.INVISIBLE
        }else{
            //展示城市选择器
            binding.llType3.visibility=View.VISIBLE
        }
        mApplyAddress.value=provinceName
        refresh()
    }

    override fun loopCityCancelPy(
        proIndex: Int, cityIndex: Int, cityId: String, cityName: String
    ) {
        // Cancelling the city dialog keeps the index it reports but clears the city filter.
        mCityIndex = cityIndex
        mApplyAddressCity.value=null
        refresh()
    }

    override fun loopCityPy(proIndex: Int, cityIndex: Int, cityId: String, cityName: String) {
        mCityIndex = cityIndex
        mApplyAddressCity.value=cityName
        refresh()
    }

    override fun type3Call(index: Int,type:Int) {
        //选中三级分类
        mType3Name = vm.projectType.value?.get(index)?.classifyName?:""
        mType3Index=index

        mChildClassif=vm.projectType.value?.get(index)?.childClassif?:0

        // Exactly one tab ends up with status "1", and notifyDataSetChanged redraws the strip
        // before the filtered list is requested.
        adapter.mData?.forEachIndexed { indexChild, bean ->
            if(index==indexChild){
                bean.selectStatus ="1"
            }else{
                bean.selectStatus ="0"
            }
        }
        adapter.notifyDataSetChanged()
        refresh()

        //type为1时滚动标签列表
        if(type==1){
            val firstItem =
                (binding.rvTab.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastItem =
                (binding.rvTab.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val leftItem = binding.rvTab.getChildAt(index - firstItem).left
            val rightItem = binding.rvTab.getChildAt(lastItem - index).left
            binding.rvTab.scrollBy((leftItem - rightItem) / 2, 0)
        }
    }

    /**
     * By default this restarts at page 1. Passing false re-sends the current page for load-more.
     * The observer hides the loading view shown here.
     */
    private fun refresh(refresh: Boolean = true) {
        if (refresh) {
            mPageNum = 1
        }
        showLoading()
        vm.getClassifyProductList(
            mSort, mApplyAddress.value?:"",mApplyAddressCity.value?:"", mChildClassif, mPageNum, mPageSize
        )
    }

    private fun banner(data: List<ProFindBanner>?) {
        // A null or empty list hides the banner. Otherwise a new adapter and indicator are set on
        // every call.
        if (data.isNullOrEmpty()) {
            binding.banner.visibility = View.GONE
        } else {
            binding.banner.visibility = View.VISIBLE
            val mBannerAdapter = ProjectFindBannerAdapter(requireContext(), data.toMutableList())
            binding.banner.setAdapter(mBannerAdapter)
            binding.banner.setIndicator(RectangleIndicator(requireContext()))
        }
    }
}
