/*
 * Shows a full-screen, swipeable gallery of image URLs passed in through intent extras, starting
 * at a chosen index. The index of the selected page is kept in poi, which both the page counter
 * and the drag-to-dismiss check read. FloatViewPager reports how far the pager has been dragged,
 * and that drives a fade of the background and overlay texts. The same alpha is handed to the
 * subclass through alphaChage, which every subclass must implement. Finishing the fling closes the
 * activity.
 */
package com.example.library.libs.showimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.cl.library.R
import com.cl.library.base.BaseCompatActivity
import com.cl.library.view.FloatViewPager
import com.cl.library.utils.LogUtil
import com.cj.util.statusbar.StatusBarUtil

import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

abstract class ImagesShowActivity : BaseCompatActivity<ViewBinding>() {

    var mViewPager: FloatViewPager? = null
    var mBackground: View? = null
    var tv_back: TextView? = null
    var tv_indicator: TextView? = null

    /**
     * 图片地址
     */
    var urls: ArrayList<String>? = ArrayList<String>()

    /**
     * Read from the SHARE extra in initView and defaults to true when the extra is absent.
     */
    var share: Boolean = true

    /**
     * 初始位置
     */
    var poi: Int = 0

    // 绑定事件时，判断此图是否缩放，对Activity关闭处理
    private val imageViewTouches = java.util.HashMap<Int, ImageViewTouch>()

    override fun getLayoutId(): Int = R.layout.activity_images_show

    override fun initToolbar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, true)

        mViewPager = findViewById(R.id.mViewPager)
        mBackground = findViewById(R.id.mBackground)

        tv_back = findViewById(R.id.tv_back)
        tv_indicator = findViewById(R.id.tv_indicator)

        // Replaces the default empty list with the URLS extra, so urls can become null here if the
        // extra was not supplied.
        urls = intent?.getStringArrayListExtra(URLS)
        poi = intent?.getIntExtra(POI, 0) ?: 0
        share = intent?.getBooleanExtra(SHARE, true) ?: true

        LogUtil.i("gasdgasdgasgas","2222222  "+urls+"  "+poi+"    "+share)


        // The counter is 1-based: poi 0 with three URLs shows "1/3".
        tv_indicator?.text = "${poi + 1}/${urls?.size}"

        mViewPager?.apply {
            adapter = object : PagerAdapter() {

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val item = LayoutInflater.from(this@ImagesShowActivity).inflate(R.layout.image_show_item, container, false)
                    val imageView = item.findViewById<ImageViewTouch>(R.id.image)
                    // The modulo keeps the index inside the list. Because getCount returns the
                    // list size, pos equals position in practice.
                    val pos = position % urls!!.size

                    imageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN

                    Glide.with(this@ImagesShowActivity).load(urls!![pos]).into(imageView)

                    // Records the view under its page index so disallowInterrupt can find the
                    // image of the current page. A later instantiation of the same index
                    // overwrites the earlier entry.
                    imageViewTouches.put(pos, imageView)

                    container.addView(item)

                    return item
                }

                override fun getCount(): Int = urls!!.size

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

                // Returning POSITION_NONE makes the ViewPager treat every page as changed, so all
                // pages are rebuilt whenever the adapter is notified.
                override fun getItemPosition(`object`: Any): Int = POSITION_NONE
            }


            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {

                    // Keeping poi current is what lets disallowInterrupt look up the image on
                    // screen.
                    poi = position
                    tv_indicator?.text = "${poi + 1}/${urls?.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // 设置关闭时整体透明渐变
            setPositionListener(object : FloatViewPager.OnPositionChangeListener {
                override fun onPositionChange(initTop: Int, nowTop: Int, ratio: Float) {
                    Math.min(1F, 5 * ratio)
                    // The alpha falls linearly with the drag ratio and is clamped at 0. For
                    // example, a ratio of 0.3 gives 0.7, and a ratio of 1 or more gives 0.
                    mBackground?.alpha = Math.max(0F, 1 - ratio)
                    tv_back?.alpha = Math.max(0F, 1 - ratio)
                    tv_indicator?.alpha = Math.max(0F, 1 - ratio)

                    alphaChage(Math.max(0F, 1 - ratio))
                }

                override fun onFlingOutFinish() {
                    finish()
                    overridePendingTransition(R.anim.fade_out, R.anim.hold_out)
                }
            })

            // 处理当前图片是否缩放，对Activity滑动关闭的处理
            setDisallowInterruptHandler(object : FloatViewPager.DisallowInterruptHandler {
                // The dismiss drag is allowed only when an image is cached for poi and its scale
                // is exactly 1. A zoomed image at scale 2f returns true, so the drag goes to the
                // zoomed image instead.
                override fun disallowInterrupt(): Boolean {
                    val imageViewTouch = imageViewTouches[poi]
                    // false表示拦截ViewPager事件
                    return imageViewTouch == null || imageViewTouch.scale != 1f
                }
            })

            // Set after the adapter is attached so the pager opens on the requested page.
            currentItem = poi
        }

        tv_back?.setOnClickListener {
            finish()
        }
    }

    /**
     * Receives the same clamped background alpha, from 1 when undragged down to 0, so subclass
     * views can fade along with the background.
     */
    abstract fun alphaChage(alpha:Float)

    /**
     * Intent extra keys: URLS must be a String ArrayList, POI an Int and SHARE a Boolean.
     */
    companion object {
        const val URLS = "urls"
        const val POI = "poi"
        const val SHARE = "share"
    }
}
