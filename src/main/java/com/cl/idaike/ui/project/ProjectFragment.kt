/*
 * Hosts four project pages in a ViewPager2 with a tab strip bound to it, and keeps every page but
 * the first behind the stored login flag. Login changes from the "login" bus toggle swiping and
 * send the user back to the first page, while "projectTab" events and the initial setTab(0) pick a
 * page after a delay. getData asks the view model for popups, and the popInfo observer checks
 * stored ids and day keys to decide whether to show the first one.
 */
package com.cl.idaike.ui.project

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cl.idaike.adapter.ViewPager2Adapter
import com.cl.idaike.common.AppPopDF
import com.cl.idaike.common.RouteForward
import com.cl.idaike.databinding.FragmentProjectBinding
import com.cl.idaike.ui.other.LoginActivity
import com.cl.idaike.util.BuryingPointManager
import com.cl.idaike.vm.AppVM
import com.cl.idaike.view.SmailPagerIndicator
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.localdata.putMMKV
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.ViewPager2Helper
import com.cl.library.view.ScaleTransitionPagerTitleView
import com.example.library.utils.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Description:项目页面
 */
class ProjectFragment: LazyFragment<FragmentProjectBinding>() {
    /**
     * Tab titles. Their order must match the four pages built in viewPageData, and getCount
     * returns their count.
     */
    val rectText = arrayListOf("找项目","我的项目","团队业绩", "我的团队")
    val appvm: AppVM by lazy { defaultViewModelProviderFactory.create(AppVM::class.java) }
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProjectBinding {
        return FragmentProjectBinding.inflate(inflater, container, false)
    }

    override fun getData() {
        // Requests popup data with code 2; the result comes back through popInfo, which initView
        // observes.
        appvm.popup(2)
    }
    override fun initView() {
        //沉浸式状态栏
        binding.flStatus.setPadding(0, DevicesUtil.getStatusBarHeightCompat(requireContext()), 0, 0);
        //点击 toolbar 按钮 跳转搜索页面
        binding.buttonSearch.setOnClickListener {
            // The search target is a stored scheme string passed to RouteForward, not a fixed
            // screen.
            val scheme = MMKVUtil.decodeString(MMKVConstant.searchScheme)
           RouteForward.schemeForward(requireContext(),scheme)

            BuryingPointManager.buryingPoint("搜索","Homepage_head_search", 1, 2)
        }
        // The adapter and tab strip must exist before setTab or the login observer change the
        // current item.
        viewPageData()
        //控制页面是否可滑动
        binding.viewpager2.isUserInputEnabled =  MMKVUtil.decodeBoolean(MMKVConstant.login)
        //登录状态返回实时更新页面
        LiveEventBus.get("login", Boolean::class.java).observe(viewLifecycleOwner) {
            // On logout, return to the first page and lock swiping so the login-only pages can't
            // be reached; on login, swiping is turned back on without changing page.
            if(!it){
                binding.viewpager2.setCurrentItem(0)
                binding.viewpager2.isUserInputEnabled = false
            }else{
               binding.viewpager2.isUserInputEnabled = true
            }
        }
        // The first selection goes through the same delayed path as bus events.
        setTab(0)
        appvm.popInfo.observe(this, Observer {
            // Only the first entry is used; a null or empty list shows nothing.
            if (it != null && it.size>0){
                val bean = it[0]
           when(bean.appearTimes) {
                    // Shown once per id: the id is stored before showing, so a later emission with
                    // the same id returns early.
                    1->{
                       //只弹一次
                        if(MMKVUtil.decodeInt(MMKVConstant.projectPop) == bean.id){
                            return@Observer
                        }else  putMMKV(bean.id,MMKVConstant.projectPop)
                    }
                    3->{
                        val currentDate = Calendar.getInstance()
                        // Builds a day key from the year, the zero-based month and the day of
                        // month; it is only compared for equality with the stored key.
                        val date =   currentDate[Calendar.YEAR].toString() + currentDate[Calendar.MONTH].toString()+ currentDate[Calendar.DATE]
                        //保存时间
                        if(MMKVUtil.decodeInt(MMKVConstant.projectPop) == bean.id){
                            if(date ==  MMKVUtil.decodeString(MMKVConstant.projectPopDate)){
                                return@Observer
                            }
                        }
                        putMMKV(bean.id,MMKVConstant.projectPop)
                        putMMKV(date,MMKVConstant.projectPopDate)
                    }
                }
                // Any other appearTimes value gets here on every non-empty emission.
                AppPopDF(bean,2).show(childFragmentManager,"homePopDF")
            }
        })
        //项目tab跳转
        LiveEventBus.get("projectTab", String::class.java).observeSticky(viewLifecycleOwner) {
            // Sticky, so a tab request posted before this view existed is still applied; the
            // payload must be an integer string or toInt throws.
            setTab(it.toInt())
        }
    }

    //延时跳转到项目tab
    private fun setTab(index:Int){
        lifecycleScope.launch {
            // The switch happens 600 ms after the call, and lifecycleScope cancels it if the
            // fragment is destroyed first.
            delay(600)
            try {
                // A positive index counts only when logged in, so setTab(2) while logged out shows
                // page 0.
                if(index>0&&MMKVUtil.decodeBoolean(MMKVConstant.login)){
                    binding.viewpager2.setCurrentItem(index,true)
                }else{
                    binding.viewpager2.setCurrentItem(0)
                }
            }catch (e:Exception){
            }
        }
    }

    private fun viewPageData(){
        // Position i shows the fragment at index i here, with the title rectText[i].
        val pageAdapter = ViewPager2Adapter(this, arrayListOf(Project1Fragment(),Project2Fragment(),
            Project3Fragment(),Project4Fragment()
        ))
        binding.viewpager2.adapter = pageAdapter
        //指示器
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, tabs keep their own widths instead of sharing the strip evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return rectText.size
            }
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ColorUtils.parseColor("#000000")
                simplePagerTitleView.selectedColor = ColorUtils.parseColor("#2953FF")
                simplePagerTitleView.text = rectText[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(17F))
                // Each title view keeps its own index; while logged out, a click on any tab, the
                // first included, opens login instead of switching.
                simplePagerTitleView.setOnClickListener{
                    //这里点击tab 如果没登录 跳转登录页面
                    if(MMKVUtil.decodeBoolean(MMKVConstant.login)){
                        binding.viewpager2.setCurrentItem(index)
                    }else{
                        LoginActivity.forward(requireActivity(), "")
                    }
                }
                simplePagerTitleView.setTypeface(null, Typeface.BOLD) // 设置标题粗体

                return simplePagerTitleView
            }
            override fun getIndicator(context: Context?): IPagerIndicator {
              return SmailPagerIndicator(context!!)
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Links pager scrolling to the indicator, so swipes and setCurrentItem calls both move the
        // highlighted tab.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewpager2)
    }
}
