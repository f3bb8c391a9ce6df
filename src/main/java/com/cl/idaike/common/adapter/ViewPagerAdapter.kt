/*
 * Pages a fixed list of already-built Views. instantiateItem attaches the view at a position and
 * returns that view as the page key, isViewFromObject matches keys by identity, and destroyItem
 * detaches the view again. The same View objects are reused each time a page returns.
 */
package com.cl.idaike.common.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter(views : List<View>) : PagerAdapter() {

    private var mViews: List<View> = views
    private var mTitles : List<String>? = null

    constructor(views: List<View>, titles: List<String>?) : this(views){
        mTitles = titles
    }

    override fun getCount(): Int {
        return mViews.size
    }

    /**
     * Without titles every page gets an empty title. With titles, the list must be at least as
     * long as mViews, or this throws an index error.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (mTitles != null) {
            mTitles!![position]
        }else {
            ""
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(mViews[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(mViews[position])
        return mViews[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Page state is neither saved nor restored, and the views simply stay in mViews.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }
}
