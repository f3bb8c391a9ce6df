/*
 * Shows a full-screen, swipeable gallery of images whose URLs, starting index and share flag
 * arrive as intent extras written by forward. initView reads the extras and closes the screen if
 * the list is missing or the index is out of range. It then wires the ViewPager adapter, page
 * indicator, save and share buttons to the shared index poi. Dragging the FloatViewPager fades the
 * background and controls, and flinging it away closes the screen. A zoomed image blocks that drag
 * through the disallow handler, which looks up views cached by index in imageViewTouches.
 */
package com.cl.idaike.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.cl.idaike.R
import com.cl.idaike.find.present.DownLoadPresent
import com.cl.idaike.views.dialogfragment.CommonShareView
import com.cl.library.base.BaseCompatActivity
import com.cl.library.view.FloatViewPager
import com.cl.library.utils.DownLoadImageUtilsCopy
import com.cj.util.statusbar.StatusBarUtil
import com.cj.util.ToastUtils

import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

/**
 * Description:app图片显示Activity
 */
class AppImageShowActivity : BaseCompatActivity<ViewBinding>() {
    /**
     * Fades the tabView container in step with the other controls; onPositionChange passes the
     * same clamped alpha.
     */
    fun alphaChage(alpha:Float){
        findViewById<FrameLayout>(R.id.tabView).alpha=alpha
    }
    var mViewPager: FloatViewPager? = null
    var mBackground: View? = null
    /**
     * Index of the image on screen. It is seeded from the POI extra and updated in onPageSelected,
     * and it is read by save, share and the disallow handler.
     */
    var poi: Int = 0
    var tv_back:TextView?=null
    var tv_indicator: TextView?=null
    val commonSharedf by lazy {
        CommonShareView()
    }
    var urls: ArrayList<String>? = arrayListOf()
    /**
     * forward defaults this flag to false, but initView falls back to true when the extra is
     * absent.
     */
    var share: Boolean = true
    override fun needOrientation(): Boolean {
        return false
    }
    /**
     * Image views keyed by URL index and filled in instantiateItem. destroyItem does not remove
     * entries, so each key holds the last view created for that index.
     */
    private val imageViewTouches = HashMap<Int, ImageViewTouch>()
    override fun initToolbar() {
    }

    companion object {
        const val URLS = "urls"

        const val POI = "poi"

        const val SHARE = "share"

        /**
         * Writes the three extras under the URLS, SHARE and POI keys that initView reads back.
         */
        fun forward(mCon: Context?, data: ArrayList<String>, poi:Int=0, share:Boolean=false) {

            val intent = Intent(mCon, AppImageShowActivity::class.java)
            intent.putStringArrayListExtra(AppImageShowActivity.URLS, data)
            intent.putExtra(AppImageShowActivity.SHARE, share)
            intent.putExtra(AppImageShowActivity.POI, poi)
            mCon?.startActivity(intent)
        }

    }

    override fun getLayoutId() = R.layout.activity_images_show

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, true)
        mViewPager = findViewById(R.id.mViewPager) as FloatViewPager
        mBackground = findViewById(R.id.mBackground)
        tv_back=findViewById(R.id.tv_back) as TextView
        tv_indicator =findViewById(R.id.tv_indicator) as TextView
        urls = intent?.getStringArrayListExtra(URLS)
        poi = intent?.getIntExtra(AppImageShowActivity.POI,0)?:0
        share=intent?.getBooleanExtra(AppImageShowActivity.SHARE,true)?:true
        urls?.run {
            // The list must exist and poi must be in 0 until size, otherwise the screen is closed.
            if(size<=poi||poi<0){
                finish()
            }
        }?:finish()
        // finish() does not stop this method, so this return skips all setup after an invalid list
        // or index. For example, 3 URLs with poi 3 finish here.
        if (isFinishing) return
        tv_indicator?.run {
            // Shows the position one-based, for example poi 0 of 3 URLs gives "1/3".
            text = "${poi + 1}/${urls?.size}"
        }

        findViewById<TextView>(R.id.tv_save_image_photo).setOnClickListener {
            val url=(urls?.get(poi)?:"")
            // An empty or http URL is downloaded via DownLoadPresent. Any other string is treated
            // as already stored locally, so only the success toast and showSaveSuccess run.
            if(TextUtils.isEmpty(url)||url.startsWith("http")) {
                DownLoadPresent.saveImage(urls?.get(poi) ?: "")
            //使用  poi 当前显示位置
            }else{
                ToastUtils.showToast(R.string.save_success)
                DownLoadImageUtilsCopy.showSaveSuccess(url)
            }
        }
        findViewById<TextView>(R.id.tv_share).visibility = if (share) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            commonSharedf.setImage(urls?.get(poi)?:"")
            commonSharedf.setType(3)
            commonSharedf.show(supportFragmentManager,"commonsharedf")
        }
        mViewPager?.adapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(this@AppImageShowActivity).inflate(R.layout.image_show_item, container, false)
                val image = view.findViewById(R.id.image) as ImageViewTouch
                // getCount equals the list size, so position is already below size and i equals
                // position. The modulo only keeps the index in range.
                val i = position % urls!!.size
                image.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
                Glide.with(this@AppImageShowActivity).load(urls!![i]).into(image)
                imageViewTouches.put(i, image)
                container.addView(view)
                return view
            }

            // Relies on the startup check having ensured urls is non-null.
            override fun getCount() = urls!!.size

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)

            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes the pager rebuild every page whenever the data set is
                // reported changed.
                return POSITION_NONE
            }
        }

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                poi = position
                tv_indicator?.run {
                    text = "${poi + 1}/${urls?.size}"
                }
            }
        })

        mViewPager?.setPositionListener(object : FloatViewPager.OnPositionChangeListener {
            override fun onFlingOutFinish() {
                finish()
                overridePendingTransition(R.anim.fade_out,R.anim.hold_out)
            }

            override fun onPositionChange(initTop: Int, nowTop: Int, ratio: Float) {
                val scale = Math.min(1f, 5*ratio)
                // Alpha falls as the drag ratio grows and is clamped at zero, for example ratio
                // 0.25 gives 0.75 and ratio 1.2 gives 0.
                mBackground?.alpha = Math.max(0f, 1 - ratio)
                tv_back?.alpha=Math.max(0f, 1 - ratio)
                tv_indicator?.alpha=Math.max(0f, 1 - ratio)
                alphaChage(Math.max(0f, 1 - ratio))

            }

        })

        mViewPager?.setDisallowInterruptHandler(object : FloatViewPager.DisallowInterruptHandler {
            // Returns true when the image at poi is zoomed (scale not 1) or when no view is cached
            // for poi. It returns false only for a cached image at scale 1.
            override fun disallowInterrupt() = imageViewTouches[poi]?.let {
                it.scale != 1f
            } ?: true
        })

        // Set after the page listener is attached, so a nonzero start index also runs
        // onPageSelected.
        mViewPager?.setCurrentItem(poi)
        tv_back?.setOnClickListener {
            finish()
        }
    }
}
