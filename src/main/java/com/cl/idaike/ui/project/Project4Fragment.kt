package com.cl.idaike.ui.project

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.bumptech.glide.Glide
import com.cj.util.ClipBoardUtils
import com.cj.util.view.SimpleTextWater
import com.cl.idaike.R
import com.cl.idaike.adapter.MyAgentAdapter
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentProject4Binding
import com.cl.idaike.ui.other.SingleSelectDF
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.ProjectVM
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.network.api.KeyValue
import com.example.library.extentions.dispatchDefault
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 项目页：我的团队
 */
class Project4Fragment : LazyFragment<FragmentProject4Binding>(),SingleSelectDF.ItemCall,View.OnClickListener {

    val vm: ProjectVM by lazy {
        defaultViewModelProviderFactory.create(ProjectVM::class.java)
    }

    /**是否有上级信息*/
    var hasUpperInfo = false
    val selectData: List<KeyValue> = arrayListOf(
        KeyValue("1","加入时间",1,"",""),
        KeyValue("2","经纪人总数",2,"",""),
        KeyValue("3","团队本月新增人数",3,"",""),
        KeyValue("4","本月个人工资",4,"","")
    )

    var selectIndex:Int =0
    val adapter: MyAgentAdapter by lazy { MyAgentAdapter(requireActivity(), null) }
    /**
     * Defaults to 1, the id of the "加入时间" entry that tvListSelect shows first. selectIndex 0 is
     * that entry's position in selectData.
     */
    var selectId = 1
    //搜索关键字
    var mSearchText = ""
    var mPageNum: Int = 1
    var mPageSize: Int = 10

    /**
     * 消息通知跳转链接
     */
    var mMessageScheme = ""


    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProject4Binding {
        return FragmentProject4Binding.inflate(inflater, container, false)
    }

    /**
     * Every full load restarts at page 1, so the list observer replaces the rows instead of
     * appending them. The other three requests refresh the header, superior info and floating
     * button.
     */
    override fun getData() {
        showLoading()
        mPageNum = 1
        vm.agentCountList(mSearchText,selectId,mPageNum,mPageSize)
        vm.uplevelUser()
        vm.agentCount()
        vm.getCommonConfig("app_myTeam_float_btn")
    }

    override fun initView() {
        //获取悬浮数据
        vm.teamFloatData.observe(this) { data ->
            if (!data.isHidden) {
                binding.dragview.visibility = View.VISIBLE
            } else {
                binding.dragview.visibility = View.INVISIBLE
            }
            Glide.with(this@Project4Fragment).load(data.image).into(binding.dragview)
            binding.dragview.setOnClickListener {
                RouteForward.schemeForward(requireContext(),data.scheme)
            }
        }

        //未读消息
        vm.unreadMessage.observe(this) {
            it?.let {
                if(it.count>0){
                    if(hasUpperInfo){
                        binding.tvMessage.text = it.count.toString()
                        binding.tvMessage.visibility = View.VISIBLE
                    }else{
                        binding.tvMessage2.text = it.count.toString()
                        binding.tvMessage2.visibility = View.VISIBLE
                    }
                }else{
                    binding.tvMessage.visibility = View.GONE
                    binding.tvMessage2.visibility = View.GONE
                }
                //是否有上级信息 决定显示 显示哪个布局
                if(hasUpperInfo){
                    binding.ivMessage.visibility = View.VISIBLE
                    binding.ivMessage2.visibility = View.GONE
                    binding.tvMessage2.visibility = View.GONE
                }else{
                    binding.ivMessage.visibility = View.GONE
                    binding.tvMessage.visibility = View.GONE
                    binding.ivMessage2.visibility = View.VISIBLE
                }
                //跳转scheme
                mMessageScheme = it.scheme
            }
        }

        //上级信息
        vm.upLevelUser.observe(this) { bean ->
            if (bean != null) {
                binding.clUplevel.visibility = View.VISIBLE
                // The flag is set before unMessage() is requested in both branches, because the
                // unread-message observer uses it to choose which icon and badge to show.
                hasUpperInfo = true
                binding.apply {
                    //昵称头像
                    ivRecommandLogo.load(bean.headImg) {
                        crossfade(true)
                        error(R.drawable.default_head)
                        transformations(CircleCropTransformation())
                    }
                    tvRecommnadName.text = bean.nickName
                    tvRecommnadPhone.text = bean.phone
                    tvRecommnadCity.text = bean.regionDesc
                    // The copy listener is attached only when a WeChat id exists. Otherwise
                    // ivWechat keeps its layout visibility.
                    if(!TextUtils.isEmpty(bean.wechatId)){
                        ivWechat.visibility =View.VISIBLE
                        ivWechat.setOnClickListener {
                            ClipBoardUtils.clipboardCopyText(bean.wechatId)
                            BuryingPointManager.buryingPoint(
                                "我的团队-头部微信复制",
                                "Items_tab_partner_wechat_copy",
                                1,
                                2
                            )
                        }
                    }
                }
                vm.unMessage()
            } else {
                binding.clUplevel.visibility = View.GONE
                hasUpperInfo = false
                vm.unMessage()
            }
        }
        //获取经纪人统计
        vm.agentCount.observe(this) {
            if (it != null) {
                binding.apply {
                    tvAgentAll.text = it.allCount.toString()
                    tvAgentMonthAdd.text = it.monthCount.toString()
                    // When dayCount is 0 or less, the text is left as it was, so an earlier value
                    // can remain.
                    if(it.dayCount>0){
                        tvAgentDayAdd.text = "+${it.dayCount}"
                    }
                }
            }
        }
        //经纪人列表
        vm.agentCountList.observe(this) {
            hideLoading()
            binding.srl.finishRefresh()
            binding.tvTitle2.text = "${ it?.totalRows.toString() }"
            if(it?.totalRows == 0){
                adapter.reset()
                //空页面
                val emptyView: View = LayoutInflater.from(requireContext()).inflate(R.layout.adapter_empty_myproduct_4, binding.rvList, false)
                emptyView.findViewById<View>(R.id.tv_btn).setOnClickListener {
                    RouteForward.schemeForward(requireContext(),MMKVUtil.decodeString(MMKVConstant.zhaomuTeamScheme))
                    BuryingPointManager.buryingPoint(
                        "我的团队-团队招募",
                        "Items_tab_partner_recruit",
                        1,
                        2
                    )
                }
                // The empty view is assigned 200 ms later inside lifecycleScope, so it is dropped
                // if the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(200)
                    adapter.reloadView = emptyView
                }
                // Returning here skips the paging logic, so mPageNum stays unchanged for an empty
                // result.
                return@observe
            }
            if (it != null) {
                if (mPageNum == 1) {
                    adapter.setNewData(it.pageList)
                } else {
                    adapter.setLoadMoreData(it.pageList)
                }
                if (it.lastPage) {
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                        .dispatchDefault().subscribe { adapter.loadEnd() }
                } else {
                    // mPageNum only advances while more pages exist, so it always holds the next
                    // page to request. For example, after page 1 arrives it becomes 2, and the
                    // load-more listener asks for page 2.
                    mPageNum++
                }
            } else {
                adapter.setNewData(null)
            }
        }
        binding.tvListSelect.text = "加入时间"
        binding.tvListSelect.setOnClickListener {
            SingleSelectDF(this,selectData,selectIndex).show(childFragmentManager,"agentTypeDf")
            BuryingPointManager.buryingPoint(
                "我的团队-合伙人排序筛选",
                "Items_tab_partner_orderList",
                1,
                2
            )
        }
        binding.srl.setOnRefreshListener {
            // Clears the rows and load state before getData() resets the page to 1.
            adapter.reset()
            getData()
        }
        //分页
        adapter.setOnLoadMoreListener {
            // Uses the current mPageNum, which the list observer has already moved to the next
            // page.
            vm.agentCountList(mSearchText,selectId,mPageNum,mPageSize)
        }
        adapter.setLoadingView(R.layout.load_loading_layout)
        adapter.setLoadFailedView(R.layout.load_failed_layout)
        adapter.setLoadEndView(R.layout.load_end_layout)
        binding.rvList.adapter = adapter

        //搜索
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
               refresh()
                BuryingPointManager.buryingPoint(
                    "我的团队-合伙人搜索",
                    "Items_tab_partner_search",
                    1,
                    2
                )
            }
            // Returning false leaves the editor action to the default handling after the search
            // starts.
            false
        })

        binding.etSearch.addTextChangedListener(object :SimpleTextWater(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Only records the trimmed text. A request is sent only when the IME search action
                // fires or the list refreshes.
                mSearchText = s.toString().trim()
            }
        })

        binding.tvMessage.setOnClickListener(this)
        binding.tvMessage2.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)
        binding.ivMessage2.setOnClickListener(this)

        adapter.setOnItemChildClickListener(R.id.iv_wechat) { view, bean, position ->
            ClipBoardUtils.clipboardCopyText(bean?.wechatId ?:"")
            BuryingPointManager.buryingPoint(
                "我的团队-列表微信复制",
                "Items_tab_partner_wechatList_copy",
                1,
                2,
                bean.id
            )
        }

    }

    override fun singleSelect(index: Int, id: String, name: String) {
        binding.tvListSelect.text = name
        selectIndex= index
        // The ids in selectData are numeric strings, so they can be parsed here. The parsed value
        // becomes the sort type for the next list request.
        selectId = id.toInt()
        refresh()
    }

    private fun refresh(){
        getData()
    }

    /**
     * Shared by both message icons and both badges, so all four open the same scheme.
     */
    override fun onClick(v: View) {
        RouteForward.schemeForward(requireContext(),mMessageScheme,false)
        BuryingPointManager.buryingPoint(
            "我的团队-消息通知",
            "Items_tab_partner_notice",
            1,
            2
        )

    }


}
