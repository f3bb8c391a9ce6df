/*
 * Drives a discovery screen whose layout carries a tool grid, a tabbed pager, a scrolling notice
 * marquee, an activity banner and a popup. getData asks FindModel for five datasets. The observers
 * registered in initView bind each result to its view as it arrives. The titles and ids lists are
 * shared between the pager adapter, the tab indicator and getFragment, so index i of titles always
 * names the page whose label id is ids[i]. Pull-to-refresh reloads only the labels, which rebuilds
 * the pager tabs.
 */
package com.cl.idaike.find.ui

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cl.idaike.MainActivity
import com.cl.idaike.R
import com.cl.idaike.bean.FindActivityResponse
import com.cl.idaike.bean.FindCourseBean
import com.cl.idaike.bean.FindTabBean
import com.cl.idaike.bean.LabelResponseData
import com.cl.idaike.bean.TabPopUpBean
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.common.adapter.GoodsCategoryPagerAdapter
import com.cl.idaike.find.adapter.FindTabAdapter
import com.cl.idaike.find.model.FindModel
import com.cl.idaike.find.model.FindRepository
import com.cl.idaike.home.ui.OpenadsTabDF
import com.cl.idaike.router.RouteForward
import com.cl.library.view.ScaleTransitionPagerTitleView
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.localdata.PreferenceWarp
import com.cl.library.utils.DevicesUtil
import com.example.library.utils.ColorUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.find_fragment.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FindFragment : LazyFragment<ViewBinding>(), GoodsCategoryPagerAdapter.TabPagerListener, View.OnClickListener {
    /**
     * Lazy because requireContext() throws before the fragment is attached, so the adapter must
     * first be touched from initView or later.
     */
    val tabAdapter: FindTabAdapter by lazy {
        com.cl.idaike.find.adapter.FindTabAdapter(requireContext())
    }
    /**
     * Kept the same length as ids, with entry 0 always being the all tab; lateinit, so reading it
     * before initView throws.
     */
    lateinit var titles: ArrayList<String>
    /**
     * Label ids paired by index with titles; "0" at position 0 stands for the all page.
     */
    lateinit var ids: ArrayList<String>
    /**
     * A custom factory is needed because FindModel takes a repository in its constructor; the
     * provider scopes the instance to this fragment, so observers and requests share one model.
     */
    val model: FindModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return FindModel(FindRepository()) as T
            }
        })
                .get(FindModel::class.java)
    }

    var pageAdapter: GoodsCategoryPagerAdapter? = null
    /**
     * Called by the pager adapter for each page; the page position picks the label id, so position
     * 0 gets "0" and later positions get the ids from the latest label response.
     */
    override fun getFragment(position: Int): Fragment {
        return KouziFragment.newInstance(ids.get(position) ?: "", "", false)
    }

    /**
     * Only starts the requests; each result reaches the screen through the matching LiveData
     * observed in initView.
     */
    override fun getData() {
        model.course()
        model.findTab()
        model.findActivity()
        model.announceLabel()
        model.tabPopup("2")
    }

    override fun getLayoutId(): Int {
        return R.layout.find_fragment
    }

    override fun initView() {
        tv_activity.setOnClickListener(this)
        // Seeding the all tab lets the pager show one page before any labels arrive.
        titles = ArrayList<String>()
        ids = ArrayList<String>()
        titles.add("全部")
        ids.add("0")
        //	下拉刷新
        ssrl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads only the labels; the spinner is stopped in the labelState observer,
                // which calls finishRefresh even when the result is null.
                model.announceLabel()
            }
        })

        //	工具
        rv_tabs.layoutManager = GridLayoutManager(requireContext(), 5)
        //	工具
        rv_tabs.adapter = tabAdapter
//		=================================分栏布局===========================================
        pageAdapter = GoodsCategoryPagerAdapter(childFragmentManager, titles, this)
        viewpager.adapter = pageAdapter
        // Keeps two pages retained on each side of the current one instead of the default one.
        viewpager.offscreenPageLimit = 2
        //	绑定指示器
        ViewPagerHelper.bind(magicIndicator, viewpager)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Reads titles at selection time, so after a label reload the logged name follows
                // the new list.
                PVNewLogUtils.btn_toutiao_subject(titles.get(position))
            }

        })
        // A null result is ignored; otherwise the grid's data is replaced wholesale and fully
        // redrawn.
        model.findTabState.observe(viewLifecycleOwner, object : Observer<kotlin.collections.List<FindTabBean>> {
            override fun onChanged(it: kotlin.collections.List<FindTabBean>?) {
                it?.let {
                    tabAdapter.data = it.toMutableList()
                    tabAdapter.notifyDataSetChanged()
                }

            }

        })
//		获取内容板块
        model.labelState.observe(viewLifecycleOwner, object : Observer<ArrayList<LabelResponseData>> {
            override fun onChanged(it: ArrayList<LabelResponseData>?) {
//                停止下拉刷新
                ssrl.finishRefresh()
                // On null the existing tabs and pages stay as they were.
                it?.let {

                    titles.clear()
                    ids.clear()
                    // Fresh lists are assigned and then handed to the adapter below, so later
                    // edits to titles reach the adapter only through this reassignment.
                    titles = java.util.ArrayList()
                    ids = java.util.ArrayList()
                    titles.add("全部")
                    ids.add("0")
                    // Null titles or ids become empty strings so both lists grow together; for
                    // labels A (id 5) and B (id 7) this gives titles [全部, A, B] and ids [0, 5, 7].
                    it.forEach { data ->
                        titles.add(data.title ?: "")
                        ids.add(data.id ?: "")
                    }

                    pageAdapter?.list = titles
                    pageAdapter?.notifyDataSetChanged()

//			    标签

                    val commonNavigator = CommonNavigator(activity)
                    commonNavigator.scrollPivotX = 0.25f
                    // A new navigator is built on each label update; its callbacks read titles
                    // when called, so the count and texts match the lists just rebuilt.
                    commonNavigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return titles.size
                        }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val clipPagerTitleView = ScaleTransitionPagerTitleView(activity)
                            clipPagerTitleView.normalColor = ColorUtils.parseColor("#000000")
                            clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(16f))
                            clipPagerTitleView.selectedColor = ColorUtils.parseColor("#F85900")
                            clipPagerTitleView.text = titles.get(index)
                            // Tapping a title moves the pager with a smooth scroll, and the bound
                            // indicator follows.
                            clipPagerTitleView.setOnClickListener { viewpager.setCurrentItem(index, true) }
                            return clipPagerTitleView
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            val indicator = LinePagerIndicator(context)
                            // In exact mode the line is drawn at the fixed 12dp width set below
                            // rather than the title's width.
                            indicator.mode = LinePagerIndicator.MODE_EXACTLY
                            indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                            indicator.lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                            indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                            indicator.startInterpolator = AccelerateInterpolator()
                            indicator.endInterpolator = DecelerateInterpolator(2.0f)
                            indicator.setColors(Color.parseColor("#F85900"))
                            return indicator
                        }
                    }
                    magicIndicator.navigator = commonNavigator

                }
//		======================================================================================
            }
        })
//		获取公告
        model.courseState.observe(viewLifecycleOwner, object : Observer<kotlin.collections.List<FindCourseBean>> {
            override fun onChanged(it: kotlin.collections.List<FindCourseBean>?) {
                it?.let {

                    val mList = java.util.ArrayList<String>()
                    for (data in it) {
                        mList.add(data.title ?: "")
                    }
                    //设置循环的切入切出动画
                    marquee_recomand_money.startWithList(mList, R.anim.anim_marquee_in, R.anim.anim_marquee_out)


                    // position indexes the titles in list order, so it[position] is the course
                    // whose title was clicked; its id is added to the detail URL and logged.
                    marquee_recomand_money.setOnItemClickListener { position, textView ->
                        RouteForward.schemeForward(activity, "https://www.app.example/v2/Wap/Find/informDetail?id=" + it[position].id)
                        PVNewLogUtils.btn_discover_notice(it[position].id)
                    }
                }
            }
        })

        model.activityState.observe(viewLifecycleOwner, object : Observer<FindActivityResponse> {
            override fun onChanged(it: FindActivityResponse?) {
                // A null response leaves any earlier click handler in place.
                it?.let { response ->
                    // 点击活动图跳转到第一个活动
                    iv_activity.setOnClickListener {
                        // getOrNull means an empty or null list passes a null URL rather than
                        // throwing.
                        RouteForward.schemeForward(activity, response.list?.getOrNull(0)?.h5_url)

                        PVNewLogUtils.btn_activity_picture(response.list?.getOrNull(0)?.h5_url)
                    }
                }
            }
        })
//		弹窗
        model.popupState.observe(viewLifecycleOwner, object : Observer<TabPopUpBean?> {
            override fun onChanged(data: TabPopUpBean?) {
                if (data != null) {
                    // Skips the popup when its id matches the stored id and the stored close flag
                    // is set.
                    if (PreferenceWarp.FINDADID.equals(data.id) && PreferenceWarp.FINDCLOSEAD) {
                        return
                    } else if ((activity as MainActivity).mIndex == 1) {
                        OpenadsTabDF.newInstance(
                                data.id,
                                data.popup_type,
                                data.banner_url,
                                data.param,
                                data.group_id,
                                data.singlecard_attribute,
                                data.appear_times,
                                data.h5_url,
                                1, data.b_allow_close, data.scheme
                        )
                                .show(childFragmentManager, "minetabdf")

                    }
                }

            }

        })
    }

    /**
     * Only the tv_activity view is routed here; it opens FindActivityActivity and then logs the
     * tap.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_activity) {

            startActivity(Intent(activity, FindActivityActivity::class.java))

            PVNewLogUtils.btn_activity_all()
        }
    }
}
