/*
 * Fills the profile screen from two view models and stored MMKV values. getData fires the requests
 * for user info, plate info, tabs, banner, popup and icon types. initView registers the observers
 * that render each result into the binding: header, tab grid, shortcut row, income list and popup.
 * Pull-to-refresh, onResume and the "login" bus event re-run part of these requests. Their results
 * come back through the same observers.
 */
package com.cl.idaike.ui.profile

import android.content.Intent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cj.util.ClipBoardUtils
import com.cj.util.ToastUtils
import com.cl.idaike.R
import com.cl.idaike.adapter.ProfileMoneyInfoAdapter
import com.cl.idaike.adapter.ProfileNormalTabAdapter
import com.cl.idaike.adapter.ProfileTabAdapter
import com.cl.idaike.common.AppPopDF
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentProfileBinding
import com.cl.idaike.ui.other.LoginInfoActivity
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.AppVM
import com.cl.idaike.vm.ProfileVM
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.network.api.InComeDataVO
import com.cl.library.network.api.TabBean
import com.cl.library.utils.DevicesUtil
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.Calendar

class ProfileFragment : LazyFragment<FragmentProfileBinding>(),
    ProfileTabAdapter.ProfileTabAdapterClick {

    /**
     * Both view models are lazy, so each is created on first access and that same instance is
     * reused for the rest of this fragment's life.
     */
    val appvm by lazy {
        defaultViewModelProviderFactory.create(AppVM::class.java)
    }
    val vm by lazy {
        defaultViewModelProviderFactory.create(ProfileVM::class.java)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Only starts requests. The results arrive through the observers that initView sets up.
     */
    override fun getData() {
        vm.platUserInfo()
        vm.tabs()
        vm.activityBanner()
        appvm.getUserInfo_2()
        // The same 4 is passed to AppPopDF when the popup is shown.
        appvm.popup(4)
        vm.getAppIconType("9")
        showGuideView()
    }

    override fun initView() {
        // Top padding is 1.8 times the status bar height, truncated. For example, a 24px bar gives
        // 43px.
        binding.llTop.setPadding(0,(DevicesUtil.getStatusBarHeightCompat(requireContext()) * 1.8f).toInt(),0,0)
        // The avatar and nickname come from MMKV, not from the emitted value, so the emission only
        // acts as a signal to re-read storage.
        appvm.userInfo.observe(this) {
            binding.srv.finishRefresh()
            binding.ivLogo.load(MMKVUtil.decodeString(MMKVConstant.header)) {
                crossfade(true)
                error(R.drawable.default_head)
                transformations(CircleCropTransformation())
            }
            binding.tvName.text = MMKVUtil.decodeString(MMKVConstant.nickname).toString()
        }
        // finishRefresh runs before the null check, so the refresh spinner stops even when the
        // result is null.
        vm.tabs.observe(this) {
            binding.srv.finishRefresh()
            if (it == null) return@observe
            //加载具体的icon
            tabData(it)
        }

        vm.typeIcons.observe(this) {
            binding.srv.finishRefresh()
            if (it == null) return@observe
            //加载快捷入口
            //加载 ProfileNormalTabAdapter
            normalTab(it)
        }
        vm.bannerInfo.observe(this) {
        }
        // Runs on every emission, so the click listeners below are replaced each time and capture
        // the latest plate info.
        vm.plateInfo.observe(this) {
            binding.srv.finishRefresh()
            if (it == null) return@observe
            // Any infoComplete other than 1 shows the profile-completion banner, for example 0 or
            // 2.
            binding.perfectBg.visibility = if (it.infoComplete != 1) VISIBLE else GONE
            binding.ivInfoKf.visibility = if (it.assistantShow == true) VISIBLE else GONE
            binding.ivCopy.setOnClickListener { _ ->
                ClipBoardUtils.clipboardCopyText(it.id.toString())
                BuryingPointManager.buryingPoint("邀请码复制","workbench_head_idcopy",1,4)
            }
            binding.tvId.text = "ID：" + it.id
            Glide.with(this).load(it.openVipImage).apply(RequestOptions().fitCenter())
                .into(binding.wsVipImageV)

            // The VIP image is shown in both branches. Only the expiry label and the crown image
            // depend on vipState.
            if (it.vipState == 1) {
                binding.wsVipImageV.visibility = VISIBLE
                binding.deadTimeLabel.visibility = VISIBLE
                binding.deadTimeLabel.text = it.expirationTime
                binding.wsHuanguang.setImageResource(R.mipmap.huanguan_y)
            } else {
                binding.wsVipImageV.visibility = VISIBLE
                binding.deadTimeLabel.visibility = GONE
                binding.wsHuanguang.setImageResource(R.mipmap.huanguan_g)
            }

            binding.ivInfoKf.setOnClickListener {
                vm.exclusiveAssistant()
            }
            binding.ivInfoSet.setOnClickListener {
                RouteForward.schemeForward(context, "bluewhale://common/setting")
            }
            binding.wsVipImageV.setOnClickListener { _ ->
                RouteForward.schemeForward(requireContext(), it.vipRenewScheme)
                BuryingPointManager.buryingPoint("VIP入口","workbench_head_VIP",1,4)
            }

            binding.perfectBg.setOnClickListener {
                activity?.let {activity ->
                    LoginInfoActivity.forward(
                        activity,
                        MMKVUtil.decodeString(MMKVConstant.phone),
                        "",
                        "",
                        "1"
                    )
                }
            }

            // initMoneyInfo rebuilds the list, indicator and scroll listener on every plate info
            // emission.
            initMoneyInfo(it.inComeDataVO as MutableList<InComeDataVO>)
        }

        // A pull-to-refresh re-requests only tabs and plate info. Each of those observers then
        // calls finishRefresh.
        binding.srv.setOnRefreshListener {
            vm.tabs()
            vm.platUserInfo()
        }
        appvm.popInfo.observe(this){ it ->
            if (it.isNullOrEmpty()) return@observe
            // Only the first popup in the list is considered.
            val bean = it[0]
            // 只展示一次的弹窗
            if (bean.appearTimes == 1) {
                // For appearTimes 1, the popup is skipped once its id is already stored. It shares
                // the profilePop key with appearTimes 3, so a different popup's id overwrites it.
                if (MMKVUtil.decodeInt(MMKVConstant.profilePop) == bean.id) return@observe
                bean.id.putMMKV(MMKVConstant.profilePop)
            }
            // For appearTimes 3 the popup is skipped only when the stored id matches this one and
            // the stored day is today. Otherwise its id and today's key are saved and the popup shows.
            if (bean.appearTimes == 3) {
                val instance = Calendar.getInstance()
                // Joins year, zero-based month and day with no separators, then compares that with
                // the stored date string.
                val nowStr = "" + instance.get(Calendar.YEAR) + instance.get(Calendar.MONTH) + instance.get(
                    Calendar.DAY_OF_MONTH
                )
                if (MMKVUtil.decodeInt(MMKVConstant.profilePop) == bean.id) {
                    if (nowStr == MMKVUtil.decodeString(MMKVConstant.profilePopDate)) {
                        return@observe
                    }
                }
                bean.id.putMMKV(MMKVConstant.profilePop)
                nowStr.putMMKV(MMKVConstant.profilePopDate)
            }
            // Popups with any appearTimes other than 1 or 3 are shown on every emission.
            AppPopDF(bean, 4).show(
                childFragmentManager,
                "homePopDF"
            )
        }
        // The result comes from vm.exclusiveAssistant, which both the assistant icon and
        // profileClick trigger. An empty value shows a failure toast instead of the dialog.
        vm.assistantImage.observe(this) {
            if (it.isNotEmpty()) {
                ExclusiveAssistantDF(it, requireContext()).show(
                    parentFragmentManager,
                    "exclusiveAssistantDF"
                )
            } else {
                ToastUtils.showToast("获取专属助理数据失败")
            }
        }

        binding.ivFeedback.setOnClickListener {
            RouteForward.schemeForward(requireContext(), "https://www.feedback.example/v5/feedback")
        }
        //事件总线
        LiveEventBus.get("login", Boolean::class.java).observe(viewLifecycleOwner) { isLogin ->
            if (isLogin) {
                appvm.getUserInfo_2() // 重新请求用户信息
                // Together with the user info request above, this is the same refresh pair that
                // onResume runs.
                vm.platUserInfo()
            }
        }
    }

    /**
     * 功能宫格
     */
    private fun tabData(data: List<TabBean>) {
        // The fragment is passed as the click callback, so tab clicks reach profileClick.
        val profileTabAdapter = ProfileTabAdapter(this,data.toMutableList(), this)
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A type 0 item fills the whole 4-column row, and every other type takes one cell.
            // Types [0,1,1,1,1,1] give a header row, a row of four, then one item on a new row.
            override fun getSpanSize(position: Int): Int =
                if (data[position].type == 0) 4 else 1
        }
        binding.rvTab.layoutManager = gridLayoutManager
        binding.rvTab.adapter = profileTabAdapter
    }

    /**
     * 快捷入口
     */
    private fun normalTab(data: List<TabBean>) {
        // An empty list hides the banner background and gives recycleBg a 10dp top margin. A
        // non-empty list restores a zero margin. The cast requires recycleBg's parent to be a
        // LinearLayout.
        if (data.size == 0) {
            binding.wsBannerBg.visibility = GONE
            val layoutParams = binding.recycleBg.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, DevicesUtil.dpToPx(10f).toInt(),0,0)
            binding.recycleBg.layoutParams = layoutParams
            return
        } else {
            binding.wsBannerBg.visibility = VISIBLE
            val layoutParams = binding.recycleBg.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0,0,0,0)
            binding.recycleBg.layoutParams = layoutParams
        }

        val profileNormalTabAdapter = ProfileNormalTabAdapter(this,data.toMutableList())
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.HORIZONTAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Each item spans all 4 rows, so items sit in a single horizontally scrolling line.
            override fun getSpanSize(position: Int): Int = 4

        }
        binding.rvLfrTab.layoutManager = gridLayoutManager
        binding.rvLfrTab.adapter = profileNormalTabAdapter
    }

    /**
     * 初始化数据中心金额列表
     */
    internal fun initMoneyInfo(data: List<InComeDataVO>) {
        val adapter = ProfileMoneyInfoAdapter(this,data.toMutableList())
        val layoutManger = LinearLayoutManager(requireContext())
        layoutManger.orientation = LinearLayoutManager.HORIZONTAL
        binding.wsDataInfo.layoutManager = layoutManger
        binding.wsDataInfo.adapter = adapter
        //指示器
        val indicatorWidth = DevicesUtil.dpToPx(28f)//指示器宽
        val  itemWidth =  DevicesUtil.dpToPx(80f)//item 宽
        // The content width assumes every item is exactly 80dp wide.
        val rvWidth = data.size * itemWidth //rv 的总宽度
        var percent = 1f
        val rvParentWidth = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(12f)//rv parent view 的宽度
        val layoutParams = binding.tabIndicator.layoutParams as RelativeLayout.LayoutParams
        // When everything fits, percent stays 1, so the scroll listener below returns early and
        // the thumb never moves.
        if (rvWidth <= rvParentWidth) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.bgIndicator.visibility = GONE
        } else {
            // Example: 6 items take 6 × 80dp = 480dp. On a 360dp screen the parent is 348dp and
            // percent is 0.725, so the thumb is 0.725 × 28dp = 20.3dp wide.
            percent = rvParentWidth / rvWidth
            layoutParams.width = (percent * indicatorWidth).toInt()
            binding.bgIndicator.visibility = VISIBLE
        }
        binding.tabIndicator.layoutParams = layoutParams
        //设置滑动监听,相当于滑动多少距离rv parentView
        binding.wsDataInfo.clearOnScrollListeners()
        binding.wsDataInfo.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            // Total horizontal scroll since this listener was attached. It is accurate only while
            // the list starts unscrolled.
            var mDx = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (percent >= 1) return
                    mDx +=  dx //相对父view移动了多远
                // The margin is the scrolled fraction of the parent width times the thumb width.
                // With the 6-item example, the maximum scroll of 480−348=132dp gives 132/348×20.3
                // ≈ 7.7dp, so the thumb ends at 28dp, the track's full width.
                val margStart = mDx / rvParentWidth * layoutParams.width
                layoutParams.marginStart = margStart.toInt()
                binding.tabIndicator.layoutParams = layoutParams


            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-requests user and plate info on every resume while the fragment is visible, so
        // changes made on other screens show up.
        if (isVisible()) {
            appvm.getUserInfo_2() // 重新请求用户信息
            vm.platUserInfo()
        }
    }
    /**
     * 功能宫格点击
     */
    override fun profileClick(bean: TabBean) {
        // Every grid tab click requests assistant data, whatever the bean holds. The result is
        // handled by the assistantImage observer.
        vm.exclusiveAssistant()
    }
    /**
     * 展示第一次进入工作台的引导
     */
    private fun showGuideView() {
            // The guide opens only when its shown-flag is false and the login flag is true.
            // Nothing here sets the shown-flag, so it opens on each getData until other code sets
            // it.
            if (!MMKVUtil.decodeBoolean(MMKVConstant.workStationShowGuide)
                && MMKVUtil.decodeBoolean(MMKVConstant.login)) {
               val intent = Intent(activity, ProfileGuideActivity::class.java)
               /** * 去掉activity切换动画 */
               activity?.overridePendingTransition(0,0)
               startActivity(intent)
            }
    }
}
