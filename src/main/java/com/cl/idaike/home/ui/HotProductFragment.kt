/*
 * A lazily loaded home tab that shows a banner carousel, a row of single-character count tiles,
 * product sections and a hotkey icon that slides aside while the page scrolls down. initView
 * registers with EventBus, sizes images from the screen width and binds LiveData observers from
 * the view model to the view lifecycle; getData then issues the model's requests, and each
 * observer redraws its section when its LiveData emits. Pull-to-refresh re-requests only the main,
 * other and floating data, while the dynamic data also reloads when a BusMessage with what == 2
 * arrives. onResume and onPause flip a stop flag on the model's repository, and onDestroy
 * unregisters from EventBus.
 */
package com.cl.idaike.home.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.cl.idaike.R
import com.cl.idaike.bean.CreditListBean
import com.cl.idaike.bean.FindBannerBean
import com.cl.idaike.bean.HotDynamicResponseData
import com.cl.idaike.bean.HotImage
import com.cl.idaike.bean.HotOtherResponse
import com.cl.idaike.common.PVNewLogUtils
import com.cl.idaike.home.adapter.HomeBannerAdapter
import com.cl.idaike.home.adapter.HotOtherAdapter
import com.cl.idaike.home.model.HomeHotproductModel
import com.cl.idaike.router.RouteForward
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.constant.BusMessage
import com.cl.library.utils.DevicesUtil
import com.example.library.utils.ColorUtils
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import kotlinx.android.synthetic.main.hotproduct_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotProductFragment : LazyFragment<ViewBinding>() {

    /**
     * Set to true as soon as dynamicObserver runs, before any dynamic data has arrived.
     */
    var hasInitData: Boolean = false
    /**
     * Created on first access through ModelFactory and scoped to this fragment, so requests in
     * getData and observers in initView share one instance.
     */
    private val model: HomeHotproductModel by lazy {
        ViewModelProviders.of(
            this, ModelFactory()
        )[HomeHotproductModel::class.java]
    }

    /**
     * Remembers whether the hotkey icon is currently slid out, so an animation starts only when
     * the scroll direction changes rather than on every scroll event.
     */
    var scrollTop = false

    override fun getLayoutId(): Int {
        return R.layout.hotproduct_fragment
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A marquee runs only when the view is single-line, uses MARQUEE ellipsizing and is
        // selected; a repeat limit of -1 makes it loop forever.
        tv_recommnad_money.ellipsize=TextUtils.TruncateAt.MARQUEE
        tv_recommnad_money.marqueeRepeatLimit=-1
        tv_recommnad_money.isSelected = true
        tv_recommnad_money.setSingleLine()

        // Sizes come from the screen width: on a 1080 px screen the width is 0.3856 * 1080 = 416
        // px and the height 416 * 1.4448 = 601 px.
        val imgLayout = iv_newer_1.layoutParams as ConstraintLayout.LayoutParams
        imgLayout.width = (DevicesUtil.getScreenWidth() * 0.3856).toInt()
        imgLayout.height = (imgLayout.width * 1.4448).toInt()
        iv_newer_1.layoutParams = imgLayout

        // On a 1080 px screen this gives 0.521 * 1080 = 562 px wide and 562 * 0.51 = 286 px tall;
        // iv_newer_3 below uses the same ratios.
        val imgLayout2 = iv_newer_2.layoutParams as ConstraintLayout.LayoutParams
        imgLayout2.width = (DevicesUtil.getScreenWidth() * 0.521).toInt()
        imgLayout2.height = (imgLayout2.width * 0.51).toInt()
        iv_newer_2.layoutParams = imgLayout2

        val imgLayout3 = iv_newer_3.layoutParams as ConstraintLayout.LayoutParams
        imgLayout3.width = (DevicesUtil.getScreenWidth() * 0.521).toInt()
        imgLayout3.height = (imgLayout3.width * 0.51).toInt()
        iv_newer_3.layoutParams = imgLayout3

        tv_loan_more.setOnClickListener(LoanMoreListener())
        // Observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        bannerObserver()
        dynamicObserver()
        mainDataObserver()
        otherDataObserver()
        floatDataObserver()
    }

    /**
     * Loaded from the activity's assets on first access, so the fragment must be attached at that
     * point.
     */
    val typeface: Typeface by lazy {
        Typeface.createFromAsset(activity?.assets, "din_light.otf")
    }

    /**
     * The first load requests all five data sets and shows loading; the refresh listener below
     * repeats only three of them.
     */
    override fun getData() {
        model.findBanner()
        model.hotproductDynamicData()
        model.mainData()
        model.otherData()
        model.hotFloating()
        showLoading()
        refresh?.setOnRefreshListener {
            model.mainData()
            model.otherData()
            model.hotFloating()
        }

        // Direction is found by comparing the old and new scrollY; scrolling down slides the icon
        // 35 dp left over 400 ms.
        nsv?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY < scrollY) {//向下滚动
                if (!scrollTop) {
                    iv_hotkey.animate().translationX(-DevicesUtil.dpToPx(35f))
                        .setDuration(400)
                        .setInterpolator(LinearInterpolator())
                        .start()
                    scrollTop = true
                }
            } else {
                // Reached for upward scrolls and for equal offsets, sliding the icon back to its
                // resting position.
                if (scrollTop) {
                    iv_hotkey.animate().translationX(DevicesUtil.dpToPx(0f))
                        .setDuration(400)
                        .setInterpolator(LinearInterpolator())
                        .start()
                    scrollTop = false
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Cleared while the page is visible and set again in onPause, so the repository sees the
        // stop flag only while the fragment is paused.
        model.resposity.dyaamicStop = false
    }

    override fun onPause() {
        super.onPause()
        model.resposity.dyaamicStop = true
    }

    fun bannerObserver() {
        model.bannerState.observe(viewLifecycleOwner) { list: List<FindBannerBean>? ->
            val layoutParams = xbanner.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = (DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(24f)).toInt()
            layoutParams.height = (layoutParams.width * 0.34).toInt()
            xbanner.layoutParams = layoutParams
            if (list != null && list.size > 0) {
                xbanner.visibility = View.VISIBLE
                val bannerAdapter = HomeBannerAdapter(requireContext(), list)
                xbanner.setAdapter(bannerAdapter)
                xbanner.addBannerLifecycleObserver(this)
                    .setIndicator(CircleIndicator(requireContext()))
                    .setOnBannerListener(OnBannerListener { data: Any, position: Int ->
                        val bean = list[position]
                        // The clicked item is cast to FindBannerBean, routed by its scheme and
                        // logged by its id.
                        val bannerBean = data as FindBannerBean
                        RouteForward.schemeForward(activity, bannerBean.scheme)
                        PVNewLogUtils.btn_discover_banner(bannerBean.id)
                    })
            }
        }
    }

    /**
     * Cache of digit views reused across emissions: the view at position i shows character i, so
     * new TextViews are built only when a longer string arrives than any seen before.
     */
    val tvs = ArrayList<TextView>()
    fun dynamicObserver() {
        hasInitData = true
        model.dynamicState.observe(viewLifecycleOwner) { data: HotDynamicResponseData? ->
            if (data != null) {
                // The container is cleared and refilled on each non-null emission; cached views
                // past the current string length stay in tvs but are not re-added.
                ll_newer_choose_count.removeAllViews()
                data.newChoose?.data?.let {
                    var index = 0
                    // Each character gets its own tile, so "1234" yields four bold white tiles
                    // with 1.5 dp between them.
                    it.forEach { char ->
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginEnd = DevicesUtil.dpToPx(1.5f).toInt()
                        // No cached view exists yet for this position, so one is built and stored.
                        if (tvs.size <= index) {
                            val tv = TextView(activity)
                            tv.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                            tv.setTextColor(ColorUtils.parseColor("#ffffff"))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(14f))
                            tv.text = char.toString()
                            tv.setPadding(
                                DevicesUtil.dpToPx(3.5f).toInt(), 0,
                                DevicesUtil.dpToPx(3.5f).toInt(), 0
                            )
                            tv.background =
                                AppCompatResources.getDrawable(
                                    activity!!,
                                    R.drawable.bg_hotproduct_item
                                )
                            (tv.parent as? ViewGroup)?.removeView(tv)
                            ll_newer_choose_count.addView(tv, layoutParams)
                            tvs.add(tv)
                        } else {
                            (tvs.get(index)).text = char.toString()
                            (tvs.get(index).parent as? ViewGroup)?.removeView(tvs[index])
                            // The view is detached from any previous parent first, because adding
                            // a view that still has a parent throws IllegalStateException.
                            ll_newer_choose_count.addView(tvs[index], layoutParams)
                        }
                        index++
                    }
                }
            }
        }
    }



    fun mainDataObserver() {
        model.mainDataState.observe(viewLifecycleOwner, MainDataObserver(this))
    }

    fun floatDataObserver() {
        model.floatingState.observe(viewLifecycleOwner, FloatDataObserver(this))
    }

    /**
     * Delivered on the main thread; only what == 2 triggers a reload of the dynamic data, and
     * other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busMessage: BusMessage) {
        when (busMessage.what) {
            2 -> {
                model.hotproductDynamicData()
            }
        }
    }

    fun otherDataObserver() {
        model.otherDataState.observe(
            viewLifecycleOwner
        ) { list: List<HotOtherResponse>? ->
            if (list != null) {
                // Groups are flattened into one list: a type 1 header row with the group name
                // followed by a type 2 row per item, with status fixed to "1". Two groups holding
                // 3 and 2 items give 7 rows.
                val temp = mutableListOf<CreditListBean>()
                for (bean: HotOtherResponse in list) {
                    temp.add(CreditListBean(type = 1, product_name = bean.name))
                    for (childBean: HotImage in bean.list) {
                        temp.add(
                            CreditListBean(
                                type = 2,
                                id = childBean.id,
                                product_name = childBean.product_name,
                                logo = childBean.logo,
                                status = "1",
                                label_name = childBean.label_name,
                                scheme = childBean.scheme,
                                document_content = childBean.document_content,
                                document_price = childBean.document_price,
                                document_unit = childBean.document_unit,
                                isCommission = childBean.isCommission,
                                isApply = childBean.isApply
                            )
                        )
                    }

                }
                // A new three-column layout manager and adapter are created on every emission,
                // replacing the previous list.
                val manager = GridLayoutManager(activity, 3)
                rv_other.layoutManager = manager
                val adapter = HotOtherAdapter(activity!!, mData = temp)
                rv_other.adapter = adapter
                rv_other.setHasFixedSize(true);
                // Nested scrolling is turned off so the list moves with the surrounding
                // NestedScrollView instead of scrolling on its own.
                rv_other.isNestedScrollingEnabled = false
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initView; the check there stops a second initView call from
        // registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
