/*
 * Shows a two-tab promotion screen for one product: a poster page and a material page, both built
 * lazily from the product id, type and name that initView reads from the launching intent.
 * initView must fill those three fields before either fragment is first touched, since each lazy
 * block captures whatever values the fields hold at that moment. The pager adapter receives this
 * activity as its TabPagerListener and gets pages through getFragment. A MagicIndicator navigator
 * draws the tab titles from rectText, and ViewPagerHelper keeps tabs and pages in step.
 */
package com.cl.idaike.home.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.cl.idaike.R
import com.cl.idaike.find.adapter.TabPagerListener
import com.cl.idaike.find.adapter.ViewpagerCommonAdapter
import com.cl.idaike.find.ui.RecommandMaterialFragment
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseToolbarActivity
import com.cl.library.utils.DevicesUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**产品推广*/
class ProductPostActivity:BaseToolbarActivity<ViewBinding>(R.layout.activity_product_post_layout),TabPagerListener{

    /**
     * Built once on first access; if read before initView runs, it gets the default empty id and
     * name and the type "0".
     */
    val postFragment:ProductPostFragment by lazy {
        ProductPostFragment.newInstance(id,mType,name)
    }
    val materialFragment:RecommandMaterialFragment by lazy {
        RecommandMaterialFragment.newInstance(id,mType,name)
    }

    var id: String = ""
    var name: String=""
    var mType: String ="0"

    /**
     * Keys under which RouteForward looks up the query parameters of the launching intent.
     */
    companion object {
        /**产品id*/
        const val ID="bankId"
        /**分享类型*/
        const val TYPE="type"
        /**产品名称*/
        const val NAME="productName"
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById(R.id.toolBar))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing parameter falls back to an empty string, or "0" for the type.
        id = RouteForward.getQueryParams(intent, ID)?:""
        name = RouteForward.getQueryParams(intent, NAME)?:""
        mType = RouteForward.getQueryParams(intent, TYPE)?:"0"
        val toolBarTitle: TextView = findViewById(R.id.toolbar_title)
        // For a product named Card the toolbar shows 推广Card.
        toolBarTitle.text = "推广" + name
        val mData: MutableList<Fragment> = mutableListOf()
        mData.add(postFragment)
        mData.add(materialFragment)
        val adapter= ViewpagerCommonAdapter(supportFragmentManager,rectText,this)
        findViewById<ViewPager>(R.id.viewpager2).adapter=adapter
        CommonNavigator(this).apply {
            this.adapter=object : CommonNavigatorAdapter() {
                // Fixed at two, matching the two entries in rectText and the two cases of
                // getFragment.
                override fun getCount(): Int = 2
                override fun getTitleView(context: Context,  index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.run {
                        normalColor = Color.parseColor("#666666")
                        selectedColor =Color.parseColor("#00ffff")
                        text= rectText[index]
                        // The size is converted from 14 sp to pixels here and passed with the
                        // pixel unit, so it is not scaled a second time.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(14.0f))
                        setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                this@ProductPostActivity.findViewById<ViewPager>(R.id.viewpager2).currentItem=index
                            }
                        })
                        setTypeface(null,Typeface.BOLD)
                    }
                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator ?{
                    val indicator = LinePagerIndicator(context).apply {
                        // Exact mode draws a fixed 12 dp line under the selected tab instead of
                        // matching the title width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                        lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                        roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                        // Different start and end interpolators let the two ends of the line move
                        // at different speeds while swiping.
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        setColors(Color.parseColor("#F85900"))
                    }
                    return indicator;
                }
            }
            this@ProductPostActivity.findViewById<MagicIndicator>(R.id.tablayout).navigator=this
        }
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(findViewById(R.id.tablayout),findViewById(R.id.viewpager2))
    }

    /**
     * Initialised with the object, so the titles exist before initView hands them to the adapter
     * and navigator.
     */
    val rectText: ArrayList<String> =arrayListOf("分享海报","分享素材")

    override fun getFragment(position: Int): Fragment {
        // Any position other than 0 returns the material fragment.
        return when(position){
            0->postFragment
            else->materialFragment
        }
    }

}
