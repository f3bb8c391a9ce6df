/*
 * Builds the home screen. getData starts requests on three view models, and the LiveData observers
 * registered in initView turn each result into one section: the banner, the paged icon grid (金刚区),
 * the subscription card, the data-board and policy images, the floating icon, the coupon title and
 * banner, and the project/article tabs. App-bar scroll offsets fade in the top bar and swap its
 * icon set. Pull-to-refresh sets shuaxin and reruns getData, so the icon grid is only built before
 * the first refresh. Popup display and the route schemes used by the header buttons are persisted
 * in MMKV and read back at show or click time.
 */
package com.cl.idaike.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.util.ClipBoardUtils
import com.cl.idaike.R
import com.cl.idaike.adapter.HomeBannerAdapter
import com.cl.idaike.adapter.HomeCouponBannerAdapter
import com.cl.idaike.adapter.HomeTab1Adapter
import com.cl.idaike.adapter.ViewPager2Adapter
import com.cl.idaike.common.AppPopDF
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentHomeBinding
import com.cl.idaike.ui.other.LoginInfoActivity
import com.cl.idaike.util.AmapManage
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.view.SmailPagerIndicator
import com.cl.idaike.vm.AppVM
import com.cl.idaike.vm.HomeVM
import com.cl.idaike.vm.OtherVM
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.network.api.HomeBannerBean
import com.cl.library.network.api.HomeLiveInfo
import com.cl.library.network.api.HomeMainData
import com.cl.library.network.api.HomeMiniBean
import com.cl.library.network.api.HomeOpenBean
import com.cl.library.network.api.HomePageBean
import com.cl.library.network.api.HomeSubBean
import com.cl.library.network.api.KeyValue
import com.cl.library.network.api.UserCashCouponInfo
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.LogUtil
import com.cl.library.utils.ViewPager2Helper
import com.cl.library.view.ScaleTransitionPagerTitleView
import com.example.library.utils.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

import java.util.Calendar

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 首页
 */
class HomeFragment : LazyFragment<FragmentHomeBinding>(), HomeTab1Adapter.ZhanyeItemCall,
    AmapManage.LocationCall {
    /**
     * Built by calling the factory's create directly, so each instance is held only by this lazy
     * property and is not kept in the fragment's ViewModelStore.
     */
    val vm: HomeVM by lazy { defaultViewModelProviderFactory.create(HomeVM::class.java) }
    val appvm: AppVM by lazy { defaultViewModelProviderFactory.create(AppVM::class.java) }
    val othervm: OtherVM by lazy { defaultViewModelProviderFactory.create(OtherVM::class.java) }
    /**
     * AmapManage receives this fragment as its LocationCall, so location results come back through
     * cityCall below.
     */
    val ampaManage: AmapManage by lazy { AmapManage(this) }  // 配置高德地图定位

    /**
     * Records which icon set the top bar shows: true for the dark set past the scroll threshold.
     * topChange() flips it only when the threshold is crossed, so images are not reset on every
     * scroll event.
     */
    var topChange = false  //是否下滑变色
    /**
     * Set to true on the first pull-to-refresh and never cleared here, so tools() skips rebuilding
     * the icon grid on every later homeInfo result.
     */
    var shuaxin = false  //下拉刷新标记，刷新时不重新设置金刚区
    /**
     * Holds the last non-null home payload received by the homeInfo observer.
     */
    var homeMainData: HomeMainData? = null
    /**
     * The latest project and article category lists; viewPageData chooses its tabs from both of
     * them together.
     */
    var projectCate1: MutableList<KeyValue>? = null
    var articleCate1: MutableList<KeyValue>? = null

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Each call only starts a request; results reach the screen through the observers registered
     * in initView. Pull-to-refresh calls this again.
     */
    override fun getData() {
        vm.getAppHomeData()        // 数据
        appvm.popup(1)            // 气泡弹窗
        othervm.getCommonConfig("app_home_router_config")  // 配置路由地址
        vm.getAppHomeCoupon()      //现金卷
        vm.getHomeCashScrollInfo() //现金卷滚动信息
    }

    override fun initView() {
        //登录刷新 特殊处理
        LiveEventBus.get("login", Boolean::class.java).observe(viewLifecycleOwner) {
            // After a login event, only the coupon popup list and the coupon scroll info are
            // requested again; the rest of the home data is not reloaded.
            vm.getAppHomeCoupon()      //现金卷
            vm.getHomeCashScrollInfo() //现金卷滚动信息
        }

        //设置状态栏高度
        binding.llTop.setPadding(0, DevicesUtil.getStatusBarHeightCompat(requireContext()), 0, 0)

        //数据
        vm.homeInfo.observe(this) {
            // Runs before the null check, so the refresh spinner stops even when the request
            // produced no data.
            binding.srl.finishRefresh()
            if (null != it) {
                // Each section builder below handles its own null or empty input, and tools
                // additionally skips the grid once shuaxin is set.
                homeMainData = it
                //banner
                banner(it.bannerList?.toMutableList())
                //金刚区
                tools(it.kingKongList?.toMutableList())
                //公众号
                gongZhongHao(it.subscribeInfo)
                //其他
                otherData(it.page)

                //获取程序化点位数据
                vm.getProgramList()
            }
        }

        //绑定名片
        vm.cardBean.observe(this) {
            // The card result comes from getUserBusinessCard, which is triggered by the 名片 grid
            // item or by zhanyeItemCall.
            it?.apply {
                if (it.info?.supplyStatus == 2) {  //名片待补充
                    //跳转到补充名片
                    activity?.let {
                        // Sends the user to complete the card, passing the phone number stored in
                        // MMKV; the return below skips both branches that follow.
                        LoginInfoActivity.forward(
                            it,
                            MMKVUtil.decodeString(MMKVConstant.phone),
                            "", "",
                            "1"
                        )
                    }
                    return@observe
                }
                // saveStatus 1 opens the card screen with a fade-in and bottom exit animation. Any
                // other value routes to the card's own scheme.
                if (it.info?.saveStatus == 1) {  //保存状态
                    val intent = Intent(requireActivity(), HomeIdcradActivity::class.java)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(
                        R.anim.anim_alpha_in,
                        R.anim.anim_bottom_silent
                    )
                } else {
                    // Inside apply, scheme resolves to the card bean's scheme field, not a
                    // property of the fragment.
                    RouteForward.schemeForward(requireContext(), scheme)
                }
            }
        }

        viewListener()

        //数据刷新
        binding.srl.setOnRefreshListener {
            // Set before getData so that the homeInfo result from this refresh already skips the
            // icon grid rebuild.
            shuaxin = true
            getData()
            // getData does not request the float info, so the refresh asks for it separately to
            // update the floating icon.
            vm.getFloatInfo()
        }

        //配置高德地图
        ampaManage.amapLocation(requireActivity())   // 配置高德地图

        //气泡弹窗
        appvm.popInfo.observe(this) {
            it?.apply {
                if (it.size > 0) {
                    // Only the first popup in the list is ever considered.
                    val data = it[0]
                    if (data.appearTimes == 1) {  //只出现一次
                        // appearTimes 1 shows a popup once per id: a stored id equal to this one
                        // suppresses it; otherwise the id is saved and the popup shows.
                        if (MMKVUtil.decodeInt(MMKVConstant.homePop) == data.id) {
                            return@observe
                        } else {
                            putMMKV(data.id, MMKVConstant.homePop)
                        }
                    }
                    // appearTimes 3 shows a popup once per day. Any other appearTimes value skips
                    // both checks and shows every time.
                    if (data.appearTimes == 3) {  //每天出现一次
                        //当前年月日
                        val calendar = Calendar.getInstance()
                        // The date key joins the year, the Calendar month index (0-based) and the
                        // day with no separators, and is compared as a string with the stored
                        // homePopDate.
                        val currentDate =
                            "" + calendar.get(Calendar.YEAR)
                            .toString() + calendar.get(Calendar.MONTH) + calendar.get(
                                Calendar.DAY_OF_MONTH
                            )
                        // Suppressed only when both the stored id and the stored date match; a new
                        // id or a new day stores both values and shows the popup.
                        if (MMKVUtil.decodeInt(MMKVConstant.homePop) == data.id) {
                            if (currentDate == MMKVUtil.decodeString(MMKVConstant.homePopDate)) {
                                return@observe
                            }
                        }
                        putMMKV(data.id, MMKVConstant.homePop)
                        putMMKV(currentDate, MMKVConstant.homePopDate)
                    }
                    // homePop is shared by both appearTimes modes, so a popup of one mode
                    // overwrites the id the other mode compares against.
                    val df = AppPopDF(data, 1)
                    df.show(
                        childFragmentManager,
                        "homePopDF"
                    )
                }
            }
        }

        //路由配置
        othervm.confitState.observe(requireActivity()) {
            // The schemes are stored rather than used directly; the search and service click
            // handlers read them from MMKV at click time. A click before this config arrives reads
            // whatever value MMKV held before.
            it?.apply {
                //绑定账号
                putMMKV(this.bindAccountScheme, MMKVConstant.bindAccountScheme)
                //公司客服
                putMMKV(this.kefuScheme, MMKVConstant.kefuScheme)
                //招募团队
                putMMKV(this.zhaomuTeamScheme, MMKVConstant.zhaomuTeamScheme)
                //搜索
                putMMKV(this.searchScheme, MMKVConstant.searchScheme)
            }
        }

        // The scheme is read from MMKV on each click, so it picks up the latest route config.
        binding.rlSearch.setOnClickListener {
            RouteForward.schemeForward(
                requireContext(),
                MMKVUtil.decodeString(MMKVConstant.searchScheme)
            )
            BuryingPointManager.buryingPoint(
                "搜索",
                key = "Homepage_head_search",
                type = 1,
                moduleType = 1
            )
        }
        // Opens the customer-service scheme stored from the route config, then logs the click.
        binding.ivKefu.setOnClickListener {
            RouteForward.schemeForward(
                requireContext(),
                MMKVUtil.decodeString(MMKVConstant.kefuScheme)
            )
            BuryingPointManager.buryingPoint(
                "客服",
                key = "Homepage_head_service",
                type = 1,
                moduleType = 1
            )
        }
        // Requests the location again; the resulting city arrives through cityCall.
        binding.llLocation.setOnClickListener {
            ampaManage.amapLocation(requireActivity())   // 配置高德地图
        }

        //文章分类
        vm.articleType.observe(this) {
            // The article list is stored first, and only then are project categories requested.
            // This chaining means articleCate1 is already set when the projectType observer calls
            // viewPageData.
            articleCate1 = it
            vm.getProjectCategoryList()
        }
        // Starts the category chain. It is called only here, not in getData, so pull-to-refresh
        // does not rebuild the tabs.
        vm.getArticleCategoryList()

        //项目分类
        vm.projectType.observe(this) {
            projectCate1 = it
            // Rebuilds the tab navigator and pager adapter each time project categories arrive.
            viewPageData(projectCate1, articleCate1)
        }
        //直播
        vm.liveInfo.observe(this) {
            liveVideo(it)
        }
        // Drives the liveInfo observer above, which shows or hides the floating icon.
        vm.getFloatInfo()
        // 现金卷精彩活动
        vm.cashCouponList.observe(this) {
            // A null or empty list shows nothing; otherwise the coupon popup is shown with the
            // same tag as the bubble popup.
            if (it != null) {
                if (it.isEmpty()) {
                    return@observe
                }
                val df = HomeCouponPopDF(this, it)
                df.show(
                    childFragmentManager,
                    "homePopDF"
                )
            }
        }
        //现金卷滚动消息
        vm.cashCouponInfo.observe(this) {
            // couponInfo hides the whole coupon area first, so a null result leaves it hidden.
            couponInfo(it)
        }
    }

    /**
     * banner
     */
    private fun banner(data: MutableList<HomeBannerBean>?) {
        // With no banners the method returns early and leaves the banner's visibility as the
        // layout set it.
        if (data.isNullOrEmpty()) {
            return
        }
        binding.banner.visibility = View.VISIBLE
        //调整Banner布局
        val layoutParm = binding.banner.layoutParams as AppBarLayout.LayoutParams
        layoutParm.width = DevicesUtil.getScreenWidth() //宽度
        // 0.648 is 486/750. For example, a 1080 px screen width gives 1080 × 0.648 = 699.84, which
        // truncates to 699 px.
        layoutParm.height = (layoutParm.width * 0.648).toInt() //高度 比例750/486
        binding.banner.layoutParams = layoutParm
        val hbag = HomeBannerAdapter(requireContext(), data)
        // A new adapter is created on every homeInfo result, so a refresh replaces the banner
        // contents.
        binding.banner.setAdapter(hbag)
        binding.banner.setIndicator(RectangleIndicator(requireContext()))
    }

    /**
     * 点击事件
     */
    private fun viewListener() {
        //滚动监听
        binding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
            //滚动距离
            val ab = abs(verticalOffset)
            //颜色渐变
            if (ab >= 100) {
                //title的背景色
                if (binding.llTop.background.mutate().alpha < 255) {
                    // mutate() keeps the alpha change on this view's drawable only, so other users
                    // of the same drawable resource are not affected. Past 100 px the alpha is
                    // pinned at 255, and the check avoids setting it again on each scroll event.
                    binding.llTop.background.mutate().alpha = 255
                }
            } else {
                // Maps a scroll of 0–99 px linearly onto alpha 0–255. For example, 50 px gives 50
                // / 100 × 255 = 127.5, which truncates to 127.
                binding.llTop.background.mutate().alpha = (ab / 100f * 255).toInt()
            }
            //搜索导航切换颜色
            topChange(ab)
        }

        //二维码扫一扫
        binding.ivScan.setOnClickListener {
            // Routes to the scan screen through RouteForward with the third argument set to false,
            // then logs the click.
            RouteForward.schemeForward(requireContext(), "bluewhale://setting/scan", false)
            BuryingPointManager.buryingPoint(
                "扫一扫",
                key = "Homepage_head_scan",
                type = 1,
                moduleType = 1
            )
        }
        //跳转微信小程序
        binding.ivKefu.setOnClickListener {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            val mWXapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            // Builds a WeChat request that launches a mini program of the release build type.
            val req = WXLaunchMiniProgram.Req()

            req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            mWXapi.sendReq(req)
        }
        //城市选择
        binding.llLocation.setOnClickListener {
            // Starts location through initLocation rather than amapLocation.
            ampaManage.initLocation(requireActivity())   // 配置高德地图
        }
        //活码
        binding.llQrcode.setOnClickListener {

        }
    }

    /**
     * 金刚区
     * @param data
     */
    private fun tools(data: MutableList<HomeMiniBean>?) {
        // Empty data leaves the current grid untouched. A set shuaxin flag also leaves it
        // untouched, even if the grid was never filled.
        if (data.isNullOrEmpty()) {
            return
        }
        if (shuaxin) {
            return
        }
        // The creator supplies the item layout and one holder per item. Each holder looks up its
        // views once in initView and fills them in bindView.
        binding.rvToolTab.setPageDatas(data, object : PageMenuViewHolderCreator {
            override fun getLayoutId(): Int {
                return R.layout.item_home_entrance
            }

            override fun createHolder(itemView: View): AbstractHolder<*> {
                return object : AbstractHolder<HomeMiniBean>(itemView) {
                    private var entranceIconImageView: ImageView? = null
                    private var entranceNameTextView: TextView? = null
                    override fun initView(itemView: View) {
                        entranceIconImageView = itemView.findViewById(R.id.entrance_image)
                        entranceNameTextView = itemView.findViewById(R.id.entrance_name)
                        // Forces every entry to full width and 66 dp height, whatever the item
                        // layout declares.
                        itemView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DevicesUtil.dpToPx(66f).toInt()
                        )
                    }

                    override fun bindView(holder: RecyclerView.ViewHolder, item: HomeMiniBean, pos: Int) {
                        // The !! relies on initView having run on this holder before bindView,
                        // which is where both views are assigned.
                        entranceNameTextView!!.text = item.title
                        Glide.with(requireContext()).load(item.icon).into(entranceIconImageView!!)
                        holder.itemView.setOnClickListener {
                            // Item id 13 is the card entry. A logged-in user triggers
                            // getUserBusinessCard, whose result is handled by the cardBean
                            // observer. Others get the same empty-scheme route with true that
                            // zhanyeItemCall uses.
                            if (item.id == 13) { //名片
                                if (MMKVUtil.decodeBoolean(MMKVConstant.login)) {
                                    vm.getUserBusinessCard()
                                } else {
                                    RouteForward.schemeForward(requireContext(), "", true)
                                }
                            } else {
                                RouteForward.schemeForward(requireContext(), item.scheme)
                            }
                            // Every click is logged with the item's id as bizId, whichever branch
                            // ran.
                            BuryingPointManager.buryingPoint(
                                item.title,
                                key = "Homepage_kingkong",
                                type = 1,
                                moduleType = 1,
                                bizId = item.id
                            )
                        }
                    }
                }
            }
        })

        // The page indicator is shown only when the grid spans more than one page, and the
        // listener keeps its current dot in step with the visible page.
        if (binding.rvToolTab.pageCount > 1) {
            binding.mainHomeEntranceIndicator.visibility = View.VISIBLE
            binding.mainHomeEntranceIndicator.setIndicatorCount(binding.rvToolTab.pageCount)
            binding.mainHomeEntranceIndicator.setCurrentIndicator(0)
            binding.rvToolTab.setOnPageListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding.mainHomeEntranceIndicator.setCurrentIndicator(position)
                }
            })
        } else {
            binding.mainHomeEntranceIndicator.visibility = View.GONE
        }
    }

    /**
     * 根据滚动距离切换搜索导航的图标和背景
     */
    private fun topChange(ab: Int) {
        // This 88 px threshold is lower than the 100 px full-opacity point used for the
        // background. For example, an offset of 90 gives alpha 229 with the dark icons already
        // showing.
        if (ab > 88) {
            //搜索导航背景置顶色
            if (!topChange) {
                LogUtil.i("fdsfasdfas", "1111111")
                // Flipped only when crossing the threshold, so the image and background swaps run
                // once per crossing, not on every offset change.
                topChange = !topChange
                binding.ivLocation.setImageResource(R.drawable.ic_location)
                binding.ivScan.setImageResource(R.drawable.ic_scan)
                binding.ivKefu.setImageResource(R.drawable.ic_kf_black)
                binding.tvCity.setTextColor(ColorUtils.parseColor("#242424"))
                binding.rlSearch.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_home_search_gray)

            }
        } else {
            //置底
            if (topChange) {
                LogUtil.i("fdsfasdfas", "2222222")
                // The reverse swap restores the white icon set and white search background when
                // the bar scrolls back under 89 px.
                topChange = !topChange
                binding.ivLocation.setImageResource(R.drawable.ic_location_white)
                binding.ivScan.setImageResource(R.drawable.ic_scan_white)
                binding.ivKefu.setImageResource(R.drawable.ic_kf_wite)
                binding.tvCity.setTextColor(ColorUtils.parseColor("#ffffff"))
                binding.rlSearch.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_home_search_white)
            }
        }
    }

    /**
     * 导航和视频文章切换
     * @param data1 项目
     * @param data2 文章
     */
    private fun viewPageData(data1: MutableList<KeyValue>?, data2: MutableList<KeyValue>?) {
        //导航栏
        val mTitleDataList: List<String>
        //切换列表
        var mAdapter: ViewPager2Adapter? = null
        // Four cases decide the tabs. Projects only gives 推荐项目, articles only gives 文章获客, and both
        // give the two tabs in that order. Neither gives no titles and a null adapter. Title order
        // matches fragment order, so a title's index is also its page index.
        when {
            !data1.isNullOrEmpty() && data2.isNullOrEmpty() -> {
                mTitleDataList = arrayListOf("推荐项目")
                mAdapter =
                    ViewPager2Adapter(this, arrayListOf(HomeVideoFragment()))
            }
            data1.isNullOrEmpty() && !data2.isNullOrEmpty() -> {
                mTitleDataList = arrayListOf("文章获客")
                mAdapter =
                    ViewPager2Adapter(this, arrayListOf(HomeArticleFragment()))
            }
            !data1.isNullOrEmpty() && !data2.isNullOrEmpty() -> {
                mTitleDataList = arrayListOf("推荐项目", "文章获客")
                mAdapter = ViewPager2Adapter(
                    this,
                    arrayListOf(HomeVideoFragment(), HomeArticleFragment())
                )
            }
            else -> {
                //项目和文章都没有
                mTitleDataList = arrayListOf()
            }
        }
        //Fragment 切换列表 【ViewPager2】
        binding.viewpager2.adapter = mAdapter

        //导航显示 【MagicIndicator】
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, each title keeps its own measured width instead of sharing the
        // navigator width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count is taken from mTitleDataList, which viewPageData fixed before this
                // adapter was built.
                return mTitleDataList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return SmailPagerIndicator(context)
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ColorUtils.parseColor("#000000")
                simplePagerTitleView.selectedColor = ColorUtils.parseColor("#2953FF")
                // The title is looked up by index in mTitleDataList, the same list that getCount
                // reports.
                simplePagerTitleView.text = mTitleDataList[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(17f))
                val padding: Int = UIUtil.dip2px(context, 23.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.setOnClickListener { //切换
                    // A tap selects the page at the same index. The logging then depends on the
                    // tab text, not its position, because 推荐项目 is absent when only articles exist.
                    binding.viewpager2.currentItem = index
                    // The article title is logged as the article tab and anything else is logged
                    // as the project tab.
                    if (mTitleDataList[index] == "文章获客") {
                        BuryingPointManager.buryingPoint(
                            "文章获客",
                            key = "Homepage_tab_article",
                            type = 1,
                            moduleType = 1
                        )
                    } else {
                        BuryingPointManager.buryingPoint(
                            "推荐项目",
                            key = "Homepage_tab_project",
                            type = 1,
                            moduleType = 1
                        )
                    }
                }
                // Passing null as the typeface applies bold to the default typeface.
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                return simplePagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        // Ties the indicator to the pager so that swipes move the selected title and its
        // underline.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewpager2)

        lifecycleScope.launch {
            // The indicator is revealed only after a 400 ms delay. The coroutine runs in the
            // fragment's lifecycleScope and is cancelled when that lifecycle ends.
            delay(400)
            binding.magicIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * 公众号
     */
    private fun gongZhongHao(data: HomeSubBean?) {
        //当前年月日
        val calendar = Calendar.getInstance()
        // Unlike the popup key, this date key adds 1 to the month. It is compared with the date
        // saved when the card is dismissed.
        val currentDate = "" + calendar.get(Calendar.YEAR)
            .toString() + (calendar.get(Calendar.MONTH) + 1) + calendar.get(
            Calendar.DAY_OF_MONTH
        )

        // After a dismissal today, the method returns without touching visibility, so the card
        // keeps whatever state the layout or an earlier call left.
        if (MMKVUtil.decodeString(MMKVConstant.gongzhonghao) == currentDate) {
            return
        }
        if (null != data) {
            // subscribe 1 hides the card; any other value shows it and loads its background image.
            if (data.subscribe == 1) {
                binding.llQrcode.visibility = View.GONE
                return
            } else {
                // 背景图
                binding.llQrcode.visibility = View.VISIBLE
                // The image is loaded into a SimpleTarget so it can be set as the background of
                // llBgImg rather than into an ImageView.
                Glide.with(this).load(data.allImage).into(object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable?,
                        transition: Transition<in Drawable?>?
                    ) {
                        binding.llBgImg.background = resource
                    }
                })
                binding.llQrcode.setOnClickListener {
                    // Copies the paste text to the clipboard before opening WeChat.
                    ClipBoardUtils.clipboardCopyText(data.paste)
                    //跳转到微信页面
                    DevicesUtil.openWechat(requireContext())
                }
                binding.ivQrcodeCancel.setOnClickListener {
                    // The date is saved before the animation, so the card stays hidden on any
                    // later load on the same day.
                    putMMKV(currentDate, MMKVConstant.gongzhonghao)
                    // Slides the card 1000 px down over 500 ms.
                    binding.llQrcode.animate().translationY(1000f)
                        .setDuration(500)
                        .start()
                    // The update listener is attached to the same view animator. Its animated
                    // value runs from 0 to 1, and the card is set to GONE once it reaches 1.
                    binding.llQrcode.animate()
                        .setUpdateListener { animation: ValueAnimator ->
                            val animatedValue = animation.animatedValue as Float
                            if (animatedValue >= 1) {
                                binding.llQrcode.visibility = View.GONE
                            }
                        }
                }
            }
        }
    }

    /**
     * 其他信息
     *
     * @param data
     */
    private fun otherData(data: HomePageBean?) {
        // A null page payload leaves every view in this section as it was.
        if (null != data) {
            //首页数据看板背景显示
            Glide.with(this)
                .load(data.kanBan)
                .apply(
                    RequestOptions()
                        .error(R.mipmap.replace_banner) //加载失败时的图
                        .placeholder(R.mipmap.replace_banner) //加载完成前的占位图
                        .centerInside()
                )
                .into(binding.dataLookImgV)
            //活动政策替换
            if (data.active.isNotEmpty() && data.policy.isNotEmpty()) {
                // The block is shown only when both the active and policy images are present.
                // Otherwise INVISIBLE keeps its space in the layout.
                binding.actPolBg.visibility = View.VISIBLE

                // One options object is shared by both policy images.
                val options =
                    RequestOptions()
                        .placeholder(R.drawable.replace_holder)
                        .error(R.drawable.replace_holder)
                        .fitCenter()
                Glide.with(this).load(data.policy).apply(options).into(binding.actPolicy)
                Glide.with(this).load(data.active).apply(options).into(binding.actActive)
            } else {
                binding.actPolBg.visibility = View.INVISIBLE
            }
            //首页数据看板
            if (data.showStatus == 1) {
                // showStatus 1 shows the data board; any other value hides it, whatever image was
                // loaded above.
                binding.dataLookImgV.visibility = View.VISIBLE
            } else {
                binding.dataLookImgV.visibility = View.GONE
            }
            // These listeners capture this call's data, so each homeInfo result replaces the
            // schemes they open.
            binding.dataLookImgV.setOnClickListener {
                RouteForward.schemeForward(requireContext(), data.kanBanScheme)
                BuryingPointManager.buryingPoint(
                    "今日数据看板",
                    key = "Homepage_data",
                    type = 1,
                    moduleType = 1
                )
            }

            binding.actPolicy.setOnClickListener {
                RouteForward.schemeForward(requireContext(), data.policyScheme)
                BuryingPointManager.buryingPoint(
                    "最新政策banner",
                    key = "Homepage_policy",
                    type = 1,
                    moduleType = 1
                )
            }
            binding.actActive.setOnClickListener {
                RouteForward.schemeForward(requireContext(), data.activeScheme)
                BuryingPointManager.buryingPoint(
                    "活动banner",
                    key = "Homepage_activity",
                    type = 1,
                    moduleType = 1
                )
            }

        }
    }

    /**
     * 首页悬浮窗
     */
    private fun liveVideo(data: HomeLiveInfo?) {
        // A null payload leaves the floating icon unchanged.
        if (null != data) {
            //直播间
            if (data.level == 1) {
                // Level 1 takes both the visibility (state 1) and the icon from liveContent. Any
                // other level uses the same rules on data.data.
                if (data.liveContent.state == 1) {
                    binding.dragview.visibility = View.VISIBLE
                } else {
                    binding.dragview.visibility = View.GONE
                }
                // The icon is loaded even when the view has just been set to GONE.
                Glide.with(this)
                    .load(data.liveContent.liveIcon)
                    .into(binding.dragview)
            } else {
                if (data.data.state == 1) {
                    binding.dragview.visibility = View.VISIBLE
                } else {
                    binding.dragview.visibility = View.GONE
                }
                Glide.with(this)
                    .load(data.data.icon)
                    .into(binding.dragview)
            }

            //点击事件
            binding.dragview.setOnClickListener {
                // Checks level again on the captured payload, so the click route always matches
                // the branch used for the icon.
                if (data.level == 1) {
                    RouteForward.schemeForward(requireContext(), data.liveContent.liveAddress)
                    BuryingPointManager.buryingPoint(
                        "直播",
                        key = "Homepage_float_live",
                        type = 1,
                        moduleType = 1
                    )
                } else {
                    RouteForward.schemeForward(requireContext(), data.data.scheme)
                    BuryingPointManager.buryingPoint(
                        "悬浮窗",
                        key = "Homepage_window",
                        type = 1,
                        moduleType = 1
                    )
                }
            }
        }
    }

    /**
     * 现金卷标题和广告图
     */
    private fun couponInfo(data: UserCashCouponInfo?) {
        // Everything starts hidden, so only the parts with content are revealed below.
        binding.couponTitleBg.visibility = View.GONE
        binding.couponBannerBg.visibility = View.GONE
        binding.threeBg.visibility = View.GONE
        if (null != data) {
            //标题
            data.titles?.apply {
                // Non-empty titles reveal both the title row and the threeBg container.
                if (this.isEmpty()) {
                    binding.couponTitleBg.visibility = View.GONE
                } else {
                    binding.couponTitleBg.visibility = View.VISIBLE
                    binding.threeBg.visibility = View.VISIBLE
                }
                // The data is set even when the list is empty, which clears titles from a previous
                // result.
                binding.couponTitleBanner.setDatas(this)
                binding.toLookBtn.setOnClickListener {
                    RouteForward.schemeForward(requireContext(), data.scheme)
                }
            }
            //广告图
            data.images?.apply {
                // Each image URL becomes a banner bean with id 0 and the shared bannerScheme. For
                // example, three URLs give three slides that all open the same scheme.
                val banners = mutableListOf<HomeBannerBean>()
                for (item: String in this) {
                    banners.add(HomeBannerBean(0, item, data.bannerScheme))
                }
                // Non-empty images reveal the banner and the threeBg container, the same as titles
                // do for the title row.
                if (this.isEmpty()) {
                    binding.couponBannerBg.visibility = View.GONE
                } else {
                    binding.couponBannerBg.visibility = View.VISIBLE
                    binding.threeBg.visibility = View.VISIBLE
                }
                binding.couponBanner.apply {
                    val hbag = HomeCouponBannerAdapter(requireContext(), banners)
                    setAdapter(hbag)
                }
            }

            // When both lists are empty, everything is hidden again.
            if (data.titles.isEmpty() && data.images.isEmpty()) {
                binding.couponTitleBg.visibility = View.GONE
                binding.couponBannerBg.visibility = View.GONE
                binding.threeBg.visibility = View.GONE
            }


            // The indicator is restyled on every call: 5 dp square dots, centred, with a 5 dp
            // bottom margin.
            binding.couponBanner.apply {
                val mIndicator = RectangleIndicator(requireContext())
                setIndicator(mIndicator, true)
                setIndicatorMargins(
                    IndicatorConfig.Margins(0, 0, 0, DevicesUtil.dpToPx(5f).toInt())
                )
                setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                setIndicatorNormalColor(ColorUtils.parseColor("#e5e5e5"))
                setIndicatorSelectedColor(ColorUtils.parseColor("#818181"))
                setIndicatorHeight(DevicesUtil.dpToPx(5f).toInt())
                setIndicatorWidth(DevicesUtil.dpToPx(5f).toInt(), DevicesUtil.dpToPx(5f).toInt())
            }
        }
    }

    /**
     * 展业入口点击，获取名片信息
     * @param bean HomeOpenBean
     */
    override fun zhanyeItemCall(bean: HomeOpenBean) {
        //获取名片信息
        if (MMKVUtil.decodeBoolean(MMKVConstant.login)) {
            // The result is handled by the cardBean observer in initView, the same path used by
            // the grid's 名片 item.
            vm.getUserBusinessCard()
        } else {
            // Logged-out users get the same empty-scheme route with true as in the icon grid.
            RouteForward.schemeForward(requireContext(), "", true)
        }
    }

    /**
     * 获取城市
     */
    override fun cityCall(province: String?, cityName: String?) {
        // A null city name clears the label text. Only a non-null name is stored under the
        // "whaleCity" key.
        binding.tvCity.text = cityName
        cityName?.let { putMMKV(it, "whaleCity") }
    }

    override fun onResume() {
        super.onResume()
        // onStart runs before onResume, so the stop in onStart is followed by this start, and the
        // title scroll runs while the fragment is visible.
        binding.couponTitleBanner.startViewAnimator()
    }

    override fun onStart() {
        super.onStart()
        // Stops the title scroll animation; the start in onResume runs right after this on the
        // same pass.
        binding.couponTitleBanner.stopViewAnimator()
    }
}
