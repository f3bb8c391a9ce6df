/*
 * Binds material feed rows through SmartBaseAdapter's createFeedHolder and bindFeedHolder hooks.
 * Each row shows time, content, title and a round logo, and fills a nine-grid of images. Copy,
 * share and grid-image taps are forwarded to MaterialCallback with the row's position.
 */
package com.cl.idaike.find.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cl.idaike.R
import com.cl.idaike.bean.RecommandTextBean
import com.cl.library.image.GlideUtils
import com.cl.library.ninegridlayout.NineGridTestLayout
import com.cl.library.view.CircleImageView
import com.example.library.base.adapter.SmartBaseAdapter

class RecommadTextAdapter(val mContext: Context?=null,
        val shareCall: MaterialCallback) : SmartBaseAdapter<RecommandTextBean>(mContext) {
    var width = 0
    var height = 0

    override fun createFeedHolder(parent: ViewGroup): FeedViewHolder {
        val view = mLayoutInflater.inflate(R.layout.item_recommand_material, parent, false)
        return ViewHolder(view)
    }

    override fun bindFeedHolder(holder: FeedViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val bean = mData?.get(position)
            holder.tv_time.text = bean?.time
            holder.tv_content.text = bean?.content
            GlideUtils.loadheadImage(mContext,bean?.logo?:"",holder.iv_logo)
            holder.tv_author.text = bean?.title


            // One URL per spread image, with null URLs kept as empty strings so grid indexes stay
            // aligned with spread_imgs.
            val list = mutableListOf<String>()


            bean?.spread_imgs?.forEach {
                list.add(it.imgUrl?:"")
            }

            holder.ninegride.setUrlList(list)
            // The grid reports the tapped image index, which is paired with the row position
            // captured at bind time.
            holder.ninegride.call=NineGridTestLayout.ImageItemCall {
                shareCall.nineImageClick(position,it)
            }

            // Listeners are set again on every bind, so a recycled holder reports its current row.
            holder.tv_copy.setOnClickListener {
                shareCall.copyLink(position)
            }

            holder.tv_share.setOnClickListener {
                shareCall.share(position)
            }
        }
    }

    class ViewHolder(parent: View) : FeedViewHolder(parent) {
        val ninegride = parent.findViewById<NineGridTestLayout>(R.id.ninegride)
        val iv_logo=parent.findViewById<CircleImageView>(R.id.iv_logo)
        val tv_share=parent.findViewById<TextView>(com.cl.library.R.id.tv_share)
        val tv_copy=parent.findViewById<TextView>(R.id.tv_copy)
        val tv_time=parent.findViewById<TextView>(R.id.tv_time)
        val tv_content=parent.findViewById<TextView>(R.id.tv_content)
        val tv_author=parent.findViewById<TextView>(R.id.tv_author)
    }

    /**
     * Each method receives the adapter position, and nineImageClick also gets the index within the
     * nine-grid.
     */
    interface MaterialCallback {
        fun copyLink(position: Int)
        fun share(position: Int)
        fun nineImageClick(dataPopsition: Int,clickPosition: Int)
    }

}
