/*
 * Shows a full-screen, swipeable gallery of image URLs or local paths passed in through the
 * Intent, starting at a given index, and lets the user save the current image or drag the pager
 * down to dismiss it. initView reads the extras and checks the start index, then sets up a
 * PagerAdapter that loads each page with Glide and records its zoomable view by image index. The
 * page-change listener keeps poi in step with the visible page, and the save button, the indicator
 * and the swipe guard all read poi. Dragging fades the overlays by the pager's reported ratio, and
 * a finished fling closes the activity.
 */
package com.cl.idaike.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.cj.util.ToastUtils
import com.cj.util.statusbar.StatusBarUtil
import com.cl.idaike.R
import com.cl.idaike.databinding.ActivityImagesShowBinding
import com.cl.library.base.BaseCompatActivity
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cl.library.utils.DownLoadPresent
import com.cl.library.view.FloatViewPager
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

/**
 * 图片展示页面，支持下拉返回
 */
class AppImageShowActivity : BaseCompatActivity<ActivityImagesShowBinding>() {

    var urls: ArrayList<String>? = arrayListOf()
    var poi = 0
    var share = true
    var mViewPager: FloatViewPager? = null
    var tv_indicator: TextView? = null
    var mBackground: View? = null
    var tv_back: TextView? = null

    /**
     * Keyed by image index; a re-created page overwrites its entry, and destroyItem does not
     * remove it, so an entry can hold a view that is no longer attached.
     */
    private val imageViewTouches = hashMapOf<Int, ImageViewTouch>()

    /**
     * Fades only the tab bar; the drag listener calls it with the same alpha it applies to the
     * other overlays.
     */
    fun alphaChage(alpha: Float) {
        binding.tabView.alpha = alpha
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, true)
        mViewPager = binding.mViewPager
        tv_indicator = binding.tvIndicator
        mBackground = binding.mBackground
        tv_back = binding.tvBack
        urls = intent?.getStringArrayListExtra(URLS)
        poi = intent?.getIntExtra(POI, 0) ?: 0
        share = intent?.getBooleanExtra(SHARE, true) ?: true
        // A missing list or a start index outside 0 until size closes the activity before any
        // adapter is set, which the later urls!! calls depend on; for example, 3 URLs with poi 3
        // finishes at once.
        if (urls == null || urls!!.size <= poi || poi < 0) {
            finish()
            return
        }
        // Shown one-based, so poi 0 of 3 URLs reads "1/3".
        tv_indicator?.text = "${poi + 1}/${urls?.size}"



        binding.tvSaveImagePhoto.setOnClickListener(View.OnClickListener {
            // Uses poi, which onPageSelected keeps equal to the visible page.
            val url = urls?.get(poi) ?: ""
            //本地图片，直接保存不需要下载
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                ToastUtils.showToast(R.string.save_success)
                DownLoadImageUtilsCopy.showSaveSuccess(url)
                return@OnClickListener
            }
            // URLs starting with "http", and an empty string, take the download path.
            DownLoadPresent.saveImage(urls?.get(poi) ?: "")

        })
        // initView treats a missing extra as true, but forward always writes the flag and defaults
        // it to false.
        binding.tvShare.visibility = if (share) View.VISIBLE else View.GONE
        binding.tvShare.setOnClickListener(View.OnClickListener {

        })


        mViewPager?.adapter = object : PagerAdapter() {

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(this@AppImageShowActivity).inflate(R.layout.image_show_item, container, false)
                val imageView = view.findViewById<ImageViewTouch>(R.id.image)
                // getCount equals the list size, so position is already below size and realPos
                // equals position, e.g. position 2 of 3 gives 2.
                val realPos = position % urls!!.size
                imageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN

                Glide.with(this@AppImageShowActivity)
                      .load(urls!![realPos])
                      .into(imageView)
                imageViewTouches[realPos] = imageView

                container.addView(view)
                return view
            }

            override fun getCount(): Int {
                return urls!!.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
            // called.
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Identity check works because instantiateItem returns the inflated root view
                // itself as the page key.
                return view === `object`
            }
        }

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                poi = position
                tv_indicator?.text = "${poi + 1}/${urls?.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

        mViewPager?.setPositionListener(object : FloatViewPager.OnPositionChangeListener {
            override fun onPositionChange(initTop: Int, nowTop: Int, ratio: Float) {
                Math.min(1f, ratio * 5)
                mBackground?.apply {
                    // The overlays fade linearly as the drag grows: ratio 0 keeps alpha 1, 0.3
                    // gives 0.7, and any ratio of 1 or more clamps to 0.
                    alpha = Math.max(0f, 1 - ratio)
                }

                tv_back?.apply {
                    alpha = Math.max(0f, 1 - ratio)
                }

                tv_indicator?.apply {
                    alpha = Math.max(0f, 1 - ratio)
                }
                alphaChage(Math.max(0f, 1 - ratio))
            }

            override fun onFlingOutFinish() {
                finish()
                // Replaces the default exit animation with a fade after the page has been flung
                // out.
                overridePendingTransition(R.anim.fade_out, R.anim.hold_out)
            }

        })

        //禁止滑动事件的干扰，如果ImageView存在并且不是处在100%的状态，不能ViewPager滑动
        mViewPager?.setDisallowInterruptHandler{
            //这里算不准，中间是有肯能会有偏差，因为mViewPager页面不会加载所有的View。所以只是一般功效
            val imageViewTouch = imageViewTouches[poi]
            // Yields true when no view is recorded for poi or its scale is anything but exactly
            // 1.0, such as 1.5 after a pinch zoom; only an unzoomed, recorded image yields false.
            imageViewTouch == null || imageViewTouch.scale != 1.0f
        }
        // Set after the adapter and listeners are attached, so the requested start page exists
        // when it is selected.
        mViewPager?.currentItem = poi

        tv_back?.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun setBinding(): ActivityImagesShowBinding {

        return ActivityImagesShowBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {

    }

    override fun needOrientation(): Boolean {
        return false
    }

    companion object {

        const val URLS = "urls"
        const val POI = "poi"
        const val SHARE = "share"

        /**
         * Starts the gallery at poi; the caller must pass an index inside data, or initView
         * finishes immediately.
         */
        fun forward(mCon: Context?, data: ArrayList<String>, poi: Int = 0, share: Boolean = false) {
            val intent = Intent(mCon, AppImageShowActivity::class.java)
            intent.putStringArrayListExtra(URLS, data)
            intent.putExtra(SHARE, share)
            intent.putExtra(POI, poi)
            mCon?.startActivity(intent)
        }
    }

}
