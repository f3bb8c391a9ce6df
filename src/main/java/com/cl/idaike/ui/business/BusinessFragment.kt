/*
 * Builds the business academy screen as a lazily loaded fragment: initView wires LiveData
 * observers on two view models, and getData asks them to load the academy header, the first page
 * of project courses and a popup list. Each academy result ends the pull-to-refresh spinner and
 * rebuilds the banner, icon row, VIP image, headline strip and floating live card. Each non-empty
 * course result rebuilds the project row. Both horizontal rows drive a small indicator bar whose
 * width and start margin follow the row's scroll, and their scroll listeners are swapped rather
 * than stacked. A three-page pager is bound to a title navigator, and the popup observer checks
 * values saved in MMKV to decide whether to show a dialog.
 */
package com.cl.idaike.ui.business

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.cl.idaike.adapter.BannerAdapter
import com.cl.idaike.adapter.BusinessTabAdapter
import com.cl.idaike.adapter.ProjectTabAdapter
import com.cl.idaike.adapter.ViewPager2Adapter
import com.cl.idaike.common.AppPopDF
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentBusinessBinding
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.view.DivideDecoration
import com.cl.idaike.view.SmailPagerIndicator
import com.cl.idaike.vm.AppVM
import com.cl.idaike.vm.BusinessVM
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.glide.GlideUtils
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.network.api.AcademyZhiBean
import com.cl.library.network.api.BannerListBean
import com.cl.library.network.api.CourseBean
import com.cl.library.network.api.HeadLinesList
import com.cl.library.network.api.IconListBean
import com.cl.library.network.api.VipBannerBean
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.ViewPager2Helper
import com.cl.library.view.ScaleTransitionPagerTitleView
import com.example.library.utils.ColorUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Calendar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class BusinessFragment : LazyFragment<FragmentBusinessBinding>() {

    /**
     * Titles of the pager pages, in the same order as the fragments in viewPageData. The
     * navigator's page count comes from this list, so both lists must stay the same length.
     */
    val rectText = arrayListOf("鲸圈", "短视频", "技能")
    /**
     * These hold the scroll listeners currently attached to the icon and project rows, so a
     * rebuild can detach the old one before adding a new one. Without this, each refresh would add
     * another listener moving the same indicator.
     */
    private var tabScrollListener: RecyclerView.OnScrollListener? = null
    private var projectScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The factory is called directly, so the instance lives in this lazy property rather than in
     * the fragment's ViewModelStore. Lazy keeps one per fragment instance.
     */
    val vm: BusinessVM by lazy {
        defaultViewModelProviderFactory.create(BusinessVM::class.java)
    }

    val appvm: AppVM by lazy {
        defaultViewModelProviderFactory.create(AppVM::class.java)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBusinessBinding {
        return FragmentBusinessBinding.inflate(inflater)
    }

    /**
     * Starts the three loads whose results arrive through the observers registered in initView.
     * The refresh listener repeats the first two but not the popup request.
     */
    override fun getData() {
        vm.academyInfo()
        vm.getHomeCourseList(1)
        appvm.popup(3)
    }

    override fun initView() {
        // Pushes the title below the status bar by padding its top by that bar's height.
        binding.tvTitle.setPadding(0, DevicesUtil.getStatusBarHeightCompat(requireContext()), 0, 0)

        // Fires on every academy load, including pull-to-refresh, so the spinner ends even when
        // the result is null. A null result leaves the previously built views as they are.
        vm.academyInfo.observe(this, Observer { bean ->
            binding.srv.finishRefresh()
            if (bean != null) {
                initBanner(bean.bannerList)
                rvBusinessTabs(bean.iconList,bean.zhibo)
                vipAcademy(bean.vipBanner)
                headline(bean.headLinesList,bean.titleConfig?.headLines_scheme)
                zhibo(bean.zhibo)

                // The listener is replaced on every result, so a click always uses the latest
                // course_scheme.
                binding.tvMoreall.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        RouteForward.schemeForward(
                            requireContext(),
                            bean.titleConfig?.course_scheme
                        )
                        BuryingPointManager.buryingPoint("项目课全部","college_item_all",1,3)
                    }
                })
            }
        })

        // A null or empty list does not touch the project section, so only a non-empty list makes
        // it visible.
        vm.courseList.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                rvProjectTabs(it)
                binding.llProject.visibility=View.VISIBLE
            }
        })
        viewPageData()
        viewClick()

        // Only the first popup in the list is considered.
        appvm.popInfo.observe(this, Observer {
            if (it != null && it.size > 0) {
                val popInfo = it[0]
                // appearTimes 1 shows a given popup id at most once. The stored id is compared and
                // then overwritten, so a different id replaces it.
                if (popInfo.appearTimes == 1) {
                    //重复弹窗,保存弹窗
                    if (MMKVUtil.decodeInt(MMKVConstant.businessPop) == popInfo.id)
                        return@Observer
                    putMMKV(popInfo.id, MMKVConstant.businessPop)
                }
                // appearTimes 3 shows a popup at most once per day. The key joins year, zero-based
                // month and day with no separators, and the observer returns only when both the
                // stored id and the stored key match. This case shares the businessPop key with
                // appearTimes 1.
                if (popInfo.appearTimes == 3) {
                    val calendar = Calendar.getInstance()
                    val cal = calendar.get(Calendar.YEAR).toString() + calendar.get(Calendar.MONTH) + calendar.get(
                        Calendar.DAY_OF_MONTH)
                    if (MMKVUtil.decodeInt(MMKVConstant.businessPop) == popInfo.id) {
                        if (cal.equals(MMKVUtil.decodeString(MMKVConstant.businessPopDate))) {
                            return@Observer
                        }
                    }
                    //保存年月日
                    putMMKV(popInfo.id, MMKVConstant.businessPop)
                    putMMKV(cal, MMKVConstant.businessPopDate)

                }
                // Any other appearTimes value reaches here with no stored check, so that popup
                // shows on every result. The 3 matches the value passed to appvm.popup in getData.
                val df = AppPopDF(popInfo,3)
                df.show(childFragmentManager,"homePopDF")
            }
        })
        // Refresh reloads only the header and the first course page. finishRefresh is called from
        // the academy observer, so the spinner waits for that response.
        binding.srv.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.academyInfo()
                vm.getHomeCourseList(1)
            }

        })
    }

    /**
     * Null or empty data leaves the banner untouched; otherwise a new adapter replaces the old one
     * on each result.
     */
    private fun initBanner(data: List<BannerListBean>?) {
        if (data != null && data.size > 0) {
            binding.banner.visibility = View.VISIBLE
            val adapter = BannerAdapter(this, data)
            binding.banner.adapter = adapter

        }
    }

    /**
     * The adapter's flag is true only when zhibo is present.
     */
    private fun rvBusinessTabs(data: List<IconListBean>?,zhibo:AcademyZhiBean?) {
        if (data != null) {
            val adapter = BusinessTabAdapter(requireContext(), data,zhibo!=null)
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvTab.layoutManager = layoutManager
            binding.rvTab.adapter = adapter
            // Old decorations are cleared before the 10f divider is added, so that repeated
            // results do not keep adding spacing.
            var itemDecorationCount = binding.rvTab.itemDecorationCount
            if (itemDecorationCount > 0) {
                for (i in 0 until itemDecorationCount) {
                    binding.rvTab.removeItemDecorationAt(i)
                }
            }
            binding.rvTab.addItemDecoration(DivideDecoration(10f))
            // With fewer than six icons the indicator fills its track and percent stays 1, which
            // makes the scroll listener return early. With six or more icons it shrinks to 28dp
            // scaled by 5.5 divided by the count; for example, 11 icons give 5.5 / 11 = 0.5, a
            // 14dp bar.
            val minSize = DevicesUtil.dpToPx(28f)
            var percent = 1f
            val params = binding.tabIndicator.layoutParams as RelativeLayout.LayoutParams
            if (data.size < 6) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                percent = 5.5f / data.size
                params.width = (minSize * percent).toInt()
            }
            binding.tabIndicator.layoutParams = params
            tabScrollListener?.let { binding.rvTab.removeOnScrollListener(it) }
            // mDx sums the row's horizontal scroll since this listener was attached. The margin is
            // that sum as a fraction of the screen width less 16dp, times the bar width; for
            // example, a 14dp bar scrolled half of maxOffset gets a 7dp margin.
            tabScrollListener = object : RecyclerView.OnScrollListener() {
                var mDx: Int = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (percent >= 1f) {
                        return
                    }
                    mDx += dx
                    val maxOffset = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(16f)
                    val offsetX = (mDx / maxOffset) * params.width
                    params.marginStart = offsetX.toInt()
                    binding.tabIndicator.layoutParams = params
                }
            }.also { binding.rvTab.addOnScrollListener(it) }
        }
    }

    /**
     * A null banner leaves the VIP image and its click handler as they were.
     */
    private fun vipAcademy(data:VipBannerBean?){
        if(data!=null){
            Glide.with(this).load(data.vipBanner).into(binding.ivVip)
            binding.ivVip.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    RouteForward.schemeForward(requireContext(),data.scheme)
                    BuryingPointManager.buryingPoint("VIP入口","college_head_VIP",1,3)
                }
            })
        }
    }

    /**
     * The scheme comes from titleConfig, separately from the headline data, and is passed to the
     * router exactly as given.
     */
    private fun headline(data: HeadLinesList?,scheme:String?){
        if(data!=null){
            binding.tvHeadline.text=data.contentName
            binding.llHeader.visibility=View.VISIBLE
            binding.tvHeadlineAll.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    RouteForward.schemeForward(requireContext(),scheme)
                    BuryingPointManager.buryingPoint("鲸头条全部","college_Headlines_all",1,3)
                }
            })
        }
    }

    /**
     * Shows the floating live card. Its cancel button slides the card 1000 pixels down over 500 ms
     * and hides it when the animation finishes.
     */
    private fun zhibo(data: AcademyZhiBean?){
        if(data!=null){
            binding.llZhibo.visibility=View.VISIBLE
            GlideUtils.loadImageViewFitXy(requireContext(),data.img,binding.ivZhibo)
            binding.tvZhiboTitle.text=data.objc?.name
            binding.tvZhiboHint.text=data.title
            binding.ivZhiboCancel.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    binding.llZhibo.animate().translationY(1000f).setDuration(500).start()
                    // The update listener is set on the same view animator after start. It
                    // receives the fraction from 0 to 1 each frame, so GONE is set only on the
                    // last frame.
                    binding.llZhibo.animate().setUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            val animatedValue = animation.animatedValue as Float
                            if (animatedValue >= 1f) {
                                binding.llZhibo.visibility=View.GONE
                            }
                        }
                    })
                }
            })
            // Tapping the card anywhere but the cancel button routes to the live item's own
            // scheme.
            binding.llZhibo.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    RouteForward.schemeForward(requireContext(),data.objc?.scheme)
                    BuryingPointManager.buryingPoint("直播悬浮","college_float_live",1,3)
                }
            })

        }
    }

    /**
     * Called only with a non-empty list from the course observer.
     */
    private fun rvProjectTabs(data: List<CourseBean>) {
        val adapter = ProjectTabAdapter(this, data)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvProject.layoutManager = layoutManager
        binding.rvProject.adapter = adapter
        var itemDecorationCount = binding.rvProject.itemDecorationCount
        if (itemDecorationCount > 0) {
            for (i in 0 until itemDecorationCount) {
                binding.rvProject.removeItemDecorationAt(i)
            }
        }
        binding.rvProject.addItemDecoration(DivideDecoration(10f))
        val minSize = DevicesUtil.dpToPx(28f)
        val params = binding.projectIndicator.layoutParams as RelativeLayout.LayoutParams
        // The bar is scaled by how much of the content fits on screen: content is 188dp per card
        // plus 10dp, and the visible width is the screen less 24dp. For example, 3 cards on a
        // 360dp screen give 336 / 574 ≈ 0.585, a bar of about 16.4dp out of the 28dp base. At 1 or
        // more the bar fills its track and scrolling is ignored.
        val layoutSize:Float = DevicesUtil.dpToPx(188f).toInt()* data.size+ DevicesUtil.dpToPx(10f)
        val maxSize:Float = DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(24f)
        val percent = maxSize*1f / layoutSize
        if(percent>=1f){
            params.width= ViewGroup.LayoutParams.MATCH_PARENT
        }else{
            params.width = (minSize * percent).toInt()
        }
        binding.projectIndicator.layoutParams = params
        projectScrollListener?.let { binding.rvProject.removeOnScrollListener(it) }
        projectScrollListener = object :RecyclerView.OnScrollListener(){
            var mDx :Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(percent>=1f){
                    return
                }
                mDx += dx
                // The margin is the summed scroll times the bar width divided by the visible
                // width. With 336dp visible and a 16.4dp bar, scrolling 168dp moves the bar 8.2dp.
                val offsetX = (mDx*1f*params.width)/maxSize
                params.marginStart = offsetX.toInt()
                binding.projectIndicator.layoutParams = params
            }
        }.also { binding.rvProject.addOnScrollListener(it) }
    }

    private fun viewPageData() {
        // Page order must match rectText, because the title at index i switches the pager to item
        // i.
        val lazyFragments: List<LazyFragment<*>> = arrayListOf(QuanFragment(), ShortVideoFragment(),LessionFragment())
        val adapter = ViewPager2Adapter(this, lazyFragments)
        binding.viewpager2.adapter = adapter
        //填充顶部的栏目
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, titles keep their own width instead of being stretched across the
        // bar.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.setNormalColor(ColorUtils.parseColor("#000000"))
                titleView.setSelectedColor(ColorUtils.parseColor("#2953FF"))
                titleView.text = rectText[index]
                // sp2px converts 17sp first, and the size is then set in raw pixels so that it is
                // not scaled a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(17f))
                titleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        binding.viewpager2.currentItem = index
                        // The index is passed to tracking so that each tab tap is recorded with
                        // its position.
                        BuryingPointManager.buryingPoint("商业课tab按钮","college_tab_business",1,3,index)
                    }
                })
                titleView.setTypeface(null, Typeface.BOLD)
                return titleView
            }
            override fun getCount(): Int {
                return rectText.size
            }
            override fun getIndicator(context: Context?): IPagerIndicator {
                return SmailPagerIndicator(context!!)
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        //绑定指示器
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewpager2)
    }

    private fun viewClick() {

    }

}
