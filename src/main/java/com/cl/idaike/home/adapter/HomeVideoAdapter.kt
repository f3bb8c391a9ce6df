/*
 * Binds AcademyTypeListBean items into video cards for a RecyclerView: cover, title, description,
 * learner count, a play icon, and a lock or try-see label chosen from the bean. Views are found
 * once in SubVH and reused across rows. Each bind sets the visibility of the play icon, lock and
 * label again, so a recycled row does not keep an earlier item's state. Tapping a card forwards to
 * the bean's scheme when ClickUtil.canClick allows it. Two helpers build SpannableStrings that
 * shrink part of a price text to 56% size.
 */
package com.cl.idaike.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.bean.AcademyTypeListBean
import com.cl.idaike.router.RouteForward
import com.cl.library.image.GlideImageView
import com.cl.library.utils.MathUtil

class HomeVideoAdapter(val mContext: FragmentActivity?, val mInflater: LayoutInflater = LayoutInflater.from(mContext), var mData: List<AcademyTypeListBean>? = null) :
        RecyclerView.Adapter<HomeVideoAdapter.SubVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): HomeVideoAdapter.SubVH {
        return SubVH(mInflater.inflate(R.layout.adapter_knowledge_sub, parent, false))
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun onBindViewHolder(holder: HomeVideoAdapter.SubVH, position: Int) {
        val bean = mData?.get(position)
        holder.iv_bg.load(bean?.videoCover, R.drawable.replace_holder, 8)
        holder.tv_title.text = bean?.videoName
        holder.tv_desc.text = bean?.videoDesc

        // videoLearnerInit is formatted into the string resource; with a null mContext the text is
        // set to null.
        holder.tv_lerancount.text = mContext?.getString(R.string.home_video_learn_count, bean?.videoLearnerInit)
        // Only groupType 1 shows the play icon; any other value, null included, hides it.
        if (bean?.groupType != 1) {
            holder.iv_play.visibility = View.GONE
        } else {
            holder.iv_play.visibility = View.VISIBLE
        }
        // Visible by default; only videoTrySee 0 hides it and shows the lock instead.
        holder.tv_pre_see.setVisibility(View.VISIBLE)
        when (bean?.videoTrySee) {
            0 -> {//不可试看
                holder.iv_lock.setVisibility(View.VISIBLE)
                holder.tv_pre_see.setVisibility(View.GONE)
            }
            2 -> {//免费学习
                holder.tv_pre_see.text = mContext?.getString(R.string.pre_see_free)
                holder.iv_lock.setVisibility(View.GONE)

                holder.tv_pre_see.setVisibility(View.VISIBLE)
            }
            else -> {
                // Any other videoTrySee value, null included, gets the try-see label and no lock.
                holder.tv_pre_see.text = mContext?.getString(R.string.pre_see)
                holder.iv_lock.setVisibility(View.GONE)

                holder.tv_pre_see.setVisibility(View.VISIBLE)
            }
        }

        holder.parent.setOnClickListener {
            if (ClickUtil.canClick()) {

                RouteForward.schemeForward(mContext,bean?.scheme)
            }
        }
    }

    /**
     * type 0 yields the free-text resource scaled whole to 56%. Any other type, null included,
     * yields the count after removeInvalidZero with 元 appended, and only that last character is
     * shrunk, because the span runs from length minus one to length.
     */
    fun initMainMoney(count: String, type: Int?): SpannableString {
        val sps: SpannableString = if (type != 0) {
            SpannableString(MathUtil.removeInvalidZero(count)+"元")
        } else {
            SpannableString(mContext?.getString(R.string.home_video_forfree))
        }
        if (type != 0) {
            sps.setSpan(RelativeSizeSpan(0.56f), sps.length - 1, sps.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            sps.setSpan(RelativeSizeSpan(0.56f), 0, sps.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return sps
    }

    /**
     * Scales the whole string to 56%; an empty str gives a span of zero length.
     */
    fun initMainRecurnMoney(str: String): SpannableString {
        val sps = SpannableString(str)
        sps.setSpan(RelativeSizeSpan(0.56f), 0, sps.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sps
    }

    /**
     * Caches the child views at creation, so each bind reads fields instead of calling
     * findViewById again.
     */
    class SubVH(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root
        val iv_bg = root.findViewById<GlideImageView>(R.id.iv_bg)
        val iv_play = root.findViewById<AppCompatImageView>(R.id.iv_play)
        val tv_title = root.findViewById<TextView>(R.id.tv_title)
        val tv_desc = root.findViewById<TextView>(R.id.tv_desc)
        val tv_lerancount = root.findViewById<TextView>(R.id.tv_lerancount)
        val tv_pre_see = root.findViewById<TextView>(R.id.tv_pre_see) //试看

        val iv_lock = root.findViewById<AppCompatImageView>(R.id.iv_lock)
        val divider1 = root.findViewById<View>(R.id.divider1)
    }
}
