/*
 * Shows three material pages in a ViewPager2, with a MagicIndicator tab strip that switches
 * between them. viewPageData builds the fragment list and attaches it to the pager. It then gives
 * a CommonNavigator an adapter that makes the titled tabs and a line indicator, and finally binds
 * the strip to the pager so scrolling and tab taps stay in step. The tab count comes from rectText
 * and the pages come from tabFragment, so the two lists must keep the same length and order.
 */
package com.cl.idaike.find.ui

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cl.idaike.R
import com.cl.idaike.find.adapter.HomeFragmentPagerAdapter
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.utils.DevicesUtil
import com.cl.library.utils.ViewPager2Helper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RecomandMaterialActivity :
    BaseToolbarActivity<ViewBinding>(R.layout.activity_recommand_material) {


    /**
     * Sets the toolbar as the action bar, paints the window background from a color resource and
     * fills in the toolbar title.
     */
    override fun setSupportActinBar() {
        setSupportActionBar(findViewById(R.id.toolBar))
        window.setBackgroundDrawable(AppCompatResources.getDrawable(this, R.color.windowBackgroundColor))
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.recommand_material_title)
    }

    /**
     * Title at index i labels the page at index i of tabFragment, so reordering one list means
     * reordering the other.
     */
    val rectText = arrayListOf<String>("精美图文", "推广海报", "邀请好友")


    override fun initView(savedInstanceState: Bundle?) {
        viewPageData()
    }

    private fun viewPageData() {

        // Pages in order are the text fragment, then two poster fragments, each given its own
        // argument string.
        val tabFragment = mutableListOf<Fragment>()
        tabFragment.add(RecommandMaterialTextFragment.newInstance("1", 2))
        tabFragment.add(RecommandMaterialPostFragment.newInstance("3"))
        tabFragment.add(RecommandMaterialPostSubFragment.newInstance("2"))


        val homePagerAdapter = HomeFragmentPagerAdapter(this, tabFragment)
        findViewById<ViewPager2>(R.id.viewpager).adapter = homePagerAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Taken from the titles, not the fragments; if the lengths differ, tabs and pages
                // no longer line up.
                return rectText.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls, and the selected color matches the indicator line.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#222222")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#F85900")
                colorTransitionPagerTitleView.text = rectText[index]
                // The size is converted from sp to pixels first and passed with COMPLEX_UNIT_PX,
                // so setTextSize does not scale it a second time.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(14F).toFloat())
                colorTransitionPagerTitleView.setOnClickListener {
                    // Each tab captures its own index, so tapping it jumps the pager straight to
                    // that page.
                    findViewById<ViewPager2>(R.id.viewpager).currentItem = index
                }
                colorTransitionPagerTitleView.setTypeface(null, Typeface.BOLD)
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, giving a 12 dp wide, 3 dp
                // tall bar with 3 dp rounded corners under the selected tab.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // Different interpolators for the leading and trailing ends make the line stretch
                // and then shrink as it moves between tabs.
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(Color.parseColor("#F85900"))
                return linePagerIndicator
            }
        }

        findViewById<MagicIndicator>(R.id.tablayout).navigator = commonNavigator

        // Runs last, after both the pager adapter and the navigator are in place, so the strip and
        // the pager follow each other's position.
        ViewPager2Helper.bind(findViewById(R.id.tablayout), findViewById<ViewPager2>(R.id.viewpager))
    }
}
