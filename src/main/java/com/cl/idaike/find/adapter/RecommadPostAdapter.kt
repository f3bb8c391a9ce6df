/*
 * Lists recommended posts, each with a rounded-corner Glide image and a share count, and reports
 * taps through RecommnadPostCallBack. width and height are computed once from the screen width,
 * set on each new holder's image view and reused as Glide's override size. addData appends to
 * mData and notifies only the new range.
 */
package com.cl.idaike.find.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.bean.RecommandPostBean
import com.cl.library.base.fragment.LazyFragment
import com.cl.library.utils.DevicesUtil

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * mContext defaults to the fragment's activity, so the adapter must be built while the fragment is
 * attached or the !! throws.
 */
class RecommadPostAdapter(val fragment: LazyFragment<*>,
                          val mContext: Activity = fragment.activity!!,
                          val inflater: LayoutInflater = LayoutInflater.from(mContext),
                          val calback: RecommnadPostCallBack?,
                          var mData: MutableList<RecommandPostBean>?=mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Three columns share the screen minus 43 dp. If getScreenWidth gives 1080 and dpToPx(43F)
     * gives 129, width is (1080-129)/3 = 317 and height is (317*1.36).toInt() = 431.
     */
    var width = ((DevicesUtil.getScreenWidth() - DevicesUtil.dpToPx(43F)).toInt()) / 3
    var height = (width * 1.36).toInt()

    fun addData(data: MutableList<RecommandPostBean>?) {
        if (data == null) return
        mData?.addAll(data)
        // The new block starts at the old size: 10 items plus 5 notifies an insert of 5 at
        // position 10.
        notifyItemRangeInserted(mData!!.size - data.size, data.size)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_recommand_post, parent, false)
        val holder = ViewHolder(view)
        // The cast requires iv_logo's parent in the item layout to be a FrameLayout.
        val params = holder.iv_logo.layoutParams as FrameLayout.LayoutParams
        params.width = width
        params.height = height
        holder.iv_logo.layoutParams = params
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val bean = mData?.get(position)
            holder.tv_share.text = mContext.getString(R.string.recommnad_count, bean?.share_count)
            val options1: RequestOptions = RequestOptions().transform(RoundedCornersTransformation(DevicesUtil.dpToPx(5F).toInt(), 0))
                    .override(width, height)
            Glide.with(mContext).load(bean?.spread_img).apply(options1).into(holder.iv_logo)
            holder.parent.setOnClickListener {

                // Missing fields are sent as empty strings, so the callback never receives null.
                calback?.call(bean?.jumpUrl?:"",bean?.spread_img?:"",bean?.qrcode_location?:"",bean?.id?:"")
            }
        }
    }

    class ViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val iv_logo= parent.findViewById<AppCompatImageView>(R.id.iv_logo)
        val tv_share= parent.findViewById<TextView>(com.cl.library.R.id.tv_share)
    }

}
